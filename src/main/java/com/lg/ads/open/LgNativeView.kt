/*
 * A plain FrameLayout with no added behaviour. @JvmOverloads supplies the constructors that XML
 * inflation needs.
 */
package com.lg.ads.open

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class LgNativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
