/*
 * Extension functions that load a URL into an image view through one Glide request chain, bound to
 * the application context so loads are not cancelled with an activity's lifecycle. Variants add a
 * listener, center crop or rounded corners.
 */
package app.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.peldavik.multibase.R
import de.hdodenhof.circleimageview.CircleImageView

fun ImageView.loadImage(url: String = "", errRes: Int = R.drawable.default_image, loadRes: Int = 0) {
    Glide.with(context.applicationContext)
        .load(url)
        .centerCrop()
        .error(errRes)
        .placeholder(loadRes)
        .into(this)
}

/**
 * Same chain as the plain loader, but the listener is told of each load's success or failure
 * before the drawable is set.
 */
fun ImageView.loadImage(url: String = "", requestListener: RequestListener<Drawable>, errRes: Int = R.drawable.default_image, loadRes: Int = 0) {
    Glide.with(context.applicationContext)
        .load(url)
        .listener(requestListener)
        .centerCrop()
        .error(errRes)
        .placeholder(loadRes)
        .into(this)
}

fun CircleImageView.loadCircleImage(url: String, errRes:Int, loadRes: Int=0) {
    Glide.with(context.applicationContext)
            .load(url)
            .error(errRes)
            .placeholder(loadRes)
            .into(this)
}

fun  ImageView.loadRoundedImage(url: String,radius:Int=8, errRes: Int= R.drawable.default_image,width:Int=600,height:Int=400){
    // RoundedCorners takes its radius in pixels, so the default 8 means pixels, not dp.
    val options = RequestOptions.bitmapTransform(RoundedCorners(radius))
    Glide.with(context.applicationContext)
            .load(url)
            .apply(options)
            .error(errRes)
            .placeholder(errRes)
            .into(this)
}
