// Stand-in for youth Banner 1.4's OnBannerClickListener: a tap on a page, positions counted from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
