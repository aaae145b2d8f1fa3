/*
 * Receives the guide view's shown and dismiss callbacks and ignores both.
 */
package com.dorrotix.main.fragment

import com.binioter.guideview.GuideBuilder

class GuideViewVisibilityListener : GuideBuilder.OnVisibilityChangedListener {
    override fun onShown() {

    }

    override fun onDismiss() {
    }
}
