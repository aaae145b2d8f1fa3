/*
 * Single-image viewer. It reads imageUrl from the intent, loads it with Glide into a zoomable
 * PhotoView with a cross-fade, and closes with a fade animation on the back key.
 */
package com.dorrotix.main.activity

import android.view.KeyEvent

import com.dorrotix.main.R
import com.dorrotix.main.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.github.chrisbanes.photoview.PhotoView

class PicViewerSingleActivity : BaseActivity() {

    private var imageUrl: String? = null

    private fun init() {
        imageUrl = intent.getStringExtra("imageUrl")

        // With cross-fade enabled, the loaded image fades in over whatever the PhotoView was
        // showing.
        val factory = DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build()

        val photoView = findViewById<PhotoView>(R.id.iv_main_pic)
        Glide.with(this).load(imageUrl).transition(DrawableTransitionOptions.with(factory)).apply(RequestOptions()).into(photoView)
    }

    override fun getResourceId(): Int {
        return R.layout.main_activity_pic_viewer_single
    }

    override fun initView() {
        init()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            // overridePendingTransition is called right after finish() so the alpha fade replaces
            // the default exit animation.
            overridePendingTransition(R.anim.in_alpha_dt, R.anim.out_alpha_dt)
        }

        // Every key, back included, is reported as not handled by this method.
        return false
    }


}
