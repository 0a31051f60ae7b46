/*
 * Stateless Dagger factory shared as a single instance, though each get() still returns a new
 * PacketParser.
 */
package com.dorlelia.mytown.auth;

import dagger.internal.Factory;

public final class PacketParserFactory
        implements Factory<PacketParser> {
    private static final PacketParserFactory
            INSTANCE = new PacketParserFactory();

    public static PacketParserFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PacketParser get() {
        return new PacketParser();
    }
}
