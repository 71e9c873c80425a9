package com.brivomex.fashionshow.publicaudience.base;

import com.brivomex.fashionshow.baselib.base.BaseFragment;

/**
 * Base fragment that only adds a settable name tag string, which stays null until set.
 */
public abstract class EFBaseFragment extends BaseFragment {
    private String mNameTag;

    public String getNameTag() {
        return mNameTag;
    }

    public void setNameTag(String nameTag) {
        mNameTag = nameTag;
    }
}
