// Replacement of banner 1.4 (com.youth.banner) written for this app: press on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
