/*
 * Exposes the CloudService at the end of the cloud networking graph.
 */
package com.dorlelia.mytown.di.cloud;

import com.veldadex.mytown.cloud.CloudService;

public interface CloudComponent {

    CloudService cloudService();
}
