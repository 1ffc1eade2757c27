/*
 * Shows a toast built from this context, handing it to the GrowingIO agent for display.
 */
package app.ext

import android.content.Context
import android.widget.Toast
import com.growingio.android.sdk.agent.VdsAgent

fun Context.showToast(toastStr: String, duration: Int = Toast.LENGTH_SHORT) {
    val toast = Toast.makeText(this,toastStr,duration)
    if (toast is Toast){
        VdsAgent.showToast(toast)
    }else{
        toast.show()
    }
}
