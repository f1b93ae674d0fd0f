// Stand-in for android-gif-drawable's GifImageView: the real one decodes GIFs with a native
// Android library that cannot load under Robolectric. This one shows its drawable as a plain
// ImageView does (the first frame of a GIF, or any other image).
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class GifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs)
