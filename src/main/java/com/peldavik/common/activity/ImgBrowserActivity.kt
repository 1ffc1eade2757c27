/*
 * Full-screen image viewer started through launch or launchWithUrls, which put a URL list and a
 * start index into the intent. initView binds the top bar and ViewPager and attaches the preview
 * adapter. initData then gives the URL list to that adapter and moves to the requested page, so
 * initView must run first.
 */
package com.peldavik.common.activity

import android.content.Context
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.peldavik.common.adapter.ImgPreviewPagerAdapter
import com.peldavik.common.R
import com.peldavik.multibase.ui.BaseActivity
import com.peldavik.multibase.view.TopBarSimple

class ImgBrowserActivity : BaseActivity() {
    private lateinit var topBarSimple: TopBarSimple
    private lateinit var vpImg: ViewPager
    private lateinit var imgAdapter: ImgPreviewPagerAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_img_browser
    }

    override fun initData() {
        // The non-null assertion throws if the activity is started without the URL list extra.
        val imgUrlList : ArrayList<String> = intent.getStringArrayListExtra(PARAMS_IMG_URLS)!!
        // With an empty list the pager stays empty and the index extra is ignored.
        if (imgUrlList.isNotEmpty()) {
            imgAdapter.setImgUrls(imgUrlList)
            // Set after the URLs so that the target page exists; a missing index extra defaults to
            // 0.
            vpImg.currentItem = intent.getIntExtra(PARAMS_IMG_INDEX, 0)
        }
    }

    override fun initView() {
        topBarSimple = findViewById(R.id.topBar)!!
        vpImg = findViewById(R.id.vpImg)!!
        // 设置 TopBar 的 点击事件
        topBarSimple.setOnIconClickListener(object : TopBarSimple.IconClickListener {
            override fun onIconLeftClick() {
                onBackPressed()
            }

            override fun onIconRightClick() {
            }
        })
        imgAdapter = ImgPreviewPagerAdapter(mcontext)
        vpImg.adapter = imgAdapter
    }

    companion object {
        const val PARAMS_IMG_URLS = "params-img-urls"
        const val PARAMS_IMG_INDEX = "params-img-index"

        /**
         * Wraps one URL in a list and opens it at index 0.
         */
        fun launch(context: Context, imgUrl: String) {
            // 创建一个空的 ArrayList<String> 对象
            val results: ArrayList<String> = ArrayList()
            // 将图片地址添加到 ArrayList
            results.add(imgUrl)
            // 启动
            launchWithUrls(context,results)
        }

        fun launchWithUrls(context: Context, imgUrls: ArrayList<String>, index: Int = 0) {
            val intent = Intent(context, ImgBrowserActivity::class.java)
            intent.putExtra(PARAMS_IMG_URLS, imgUrls)
            intent.putExtra(PARAMS_IMG_INDEX, index)
            context.startActivity(intent)
        }
    }
}
