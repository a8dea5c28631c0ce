/*
 * Shows a full-screen, swipeable run of five guide images and closes once the user is past the
 * last one. The banner's adapter builds one cropped, full-size ImageView per page. A page-change
 * callback reveals the join button only on the last page. Tapping that button or the last image
 * finishes the activity.
 */
package com.ixbelix.driving.ui.activity.commom

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixbelix.driving.R
import com.ixbelix.driving.databinding.ActivityGuideBinding
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.utils.Utils
import com.youth.banner.holder.BannerImageHolder

class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    override fun initView() {
        Utils.invasionStatusBar(this)
        // Keeps up to two pages on each side of the current one alive, so swiping between nearby
        // pages does not rebuild them.
        vb.banner.setOffscreenPageLimit(2)

        val datas = mutableListOf(
                R.mipmap.img_guide_1,
                R.mipmap.img_guide_2,
                R.mipmap.img_guide_3,
                R.mipmap.img_guide_4,
                R.mipmap.img_guide_5)
        vb.banner.adapter = object : RecyclerView.Adapter<BannerImageHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
                val imageView = ImageView(parent.context)
                // ViewPager2 requires each page to fill the pager.
                imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                return BannerImageHolder(imageView)
            }

            override fun getItemCount(): Int {
                return datas.size
            }

            override fun onBindViewHolder(holder: BannerImageHolder, position: Int) {
                holder.imageView.setImageResource(datas[position])
                holder.imageView.setOnClickListener {
                    // position is captured when the page is bound; with five images only position
                    // 4 finishes, so taps on pages 0 to 3 do nothing.
                    if (position == itemCount - 1)
                        finish()
                }
            }
        }
        vb.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only index 4 of 0..4 shows the button, and GONE on other pages also frees its
                // layout space.
                vb.cbJoin.visibility = if (position == datas.size - 1) View.VISIBLE else View.GONE
            }
        })
        vb.cbJoin.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        // Only the back key sets RESULT_OK; finishing through the button or the last image leaves
        // the default RESULT_CANCELED.
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
