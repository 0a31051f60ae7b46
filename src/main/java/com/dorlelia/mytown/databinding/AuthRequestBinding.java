/*
 * Binds the authorization-request layout's views to the fields of its ContentBaseBinding
 * superclass and has no data variables, so its dirty flags only track whether the first binding
 * pass has run. The public constructor has mapBindings collect 19 views into an array indexed by
 * the slot numbers in sViewsWithIds, and the private constructor passes each slot to the
 * superclass as a typed view. markDirty sets one bit and requests a rebind. executeBindings just
 * clears that bit, after which hasPendingBindings reports false.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorlelia.mytown.R;

public class AuthRequestBinding extends ContentBaseBinding {
	
	private static final IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 holds the root ConstraintLayout,
	 * so indices 0 through 18 make up the 19 entries requested from mapBindings.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.auth_request_title_line, 1);
		sViewsWithIds.put(R.id.auth_request_title_tv, 2);
		sViewsWithIds.put(R.id.auth_request_tv_guide, 3);
		sViewsWithIds.put(R.id.auth_request_tv, 4);
		sViewsWithIds.put(R.id.auth_request_image_guide, 5);
		sViewsWithIds.put(R.id.auth_request_image, 6);
		sViewsWithIds.put(R.id.auth_guide_tv1, 7);
		sViewsWithIds.put(R.id.auth_guide_phone_tv, 8);
		sViewsWithIds.put(R.id.auth_guide_tv2, 9);
		sViewsWithIds.put(R.id.auth_guide_tv3, 10);
		sViewsWithIds.put(R.id.auth_guide_tv4, 11);
		sViewsWithIds.put(R.id.auth_guide_rcode_tv, 12);
		sViewsWithIds.put(R.id.auth_guide_tv5, 13);
		sViewsWithIds.put(R.id.auth_request_btn_layout, 14);
		sViewsWithIds.put(R.id.auth_request_btn, 15);
		sViewsWithIds.put(R.id.auth_rcode_btn, 16);
		sViewsWithIds.put(R.id.auth_loading_layout, 17);
		sViewsWithIds.put(R.id.auth_loading_icon, 18);
	}
	/**
	 * Starts with every bit set, so the binding counts as pending even before the constructor
	 * reaches markDirty.
	 */
	private long dirtyFlags = -1L;
	// views
	private final ConstraintLayout rootLayout;

	public AuthRequestBinding(DataBindingComponent bindingComponent, View root) {
	    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}
	private AuthRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 passed here is the count of observed local fields, which is why onFieldChange
		// never has a field to react to.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[13]
			, (android.widget.ImageView) bindings[18]
			, (android.widget.LinearLayout) bindings[17]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[15]
			, (android.widget.LinearLayout) bindings[14]
			, (android.widget.ImageView) bindings[6]
			, (androidx.constraintlayout.widget.Guideline) bindings[5]
			, (android.view.View) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[4]
			, (androidx.constraintlayout.widget.Guideline) bindings[3]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// The root's tag is cleared and then setRootTag stores this binding on the root view, so
		// the view can later be mapped back to this binding.
		this.rootLayout.setTag(null);
		setRootTag(root);
		markDirty();
	}

	public void markDirty() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	/**
	 * There are no variables to apply, so a pass only resets the flags, and that is what turns
	 * hasPendingBindings false.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
