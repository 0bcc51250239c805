/*
 * Runs a bottom-anchored, full-screen dialog that adjusts the beauty filter of a TXLivePusher
 * while a live stream is pushed. Tabs pick a top mode (default, buffing, whitening, ruddy);
 * buffing also shows three sub-mode tabs (smooth, natural, hazy). One shared SeekBar edits
 * whichever value the current mode and sub-mode point to, storing it in a field per setting. Each
 * tab or slider change ends in applyBeautyFilter, which shows the active value and pushes the
 * whole set of values to the pusher. Closing or tapping outside the panel notifies
 * OnBeautyListener before dismissing.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDialog
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsBeautyDialogBinding
import com.tencent.rtmp.TXLivePusher

class BeautyDialog(context: Context, var tXLivePusher: TXLivePusher): AppCompatDialog(context, R.style.comment_input_dialog){
    private lateinit var binding: DsBeautyDialogBinding

    /**
     * Current top mode, one of the MODE_ constants; MODE_DEFAULT means no slider and all values
     * reset.
     */
    private var mode = 0
    /**
     * Sub-mode inside buffing; it is also passed as the first argument of setBeautyFilter in every
     * mode.
     */
    private var subMode = 0
    /**
     * Per-setting slider values, kept while the dialog lives so switching tabs restores each one's
     * last position.
     */
    private var smoothValue = 0
    private var naturalValue = 0
    private var hazyValue = 0
    private var whiteningValue = 0
    private var ruddyValue = 0

    private var listener: OnBeautyListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsBeautyDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setupWindow()
        // Must run after the binding exists, because it writes views and calls applyBeautyFilter,
        // which starts the pusher at all-zero values.
        selectMode(MODE_DEFAULT)
        bindListeners()
    }

    fun setOnBeautyListener(listener: OnBeautyListener?) {
        this.listener = listener
    }

    private fun setupWindow() {
        val window = window
        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            setGravity(Gravity.BOTTOM)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }
    }

    private fun bindListeners() {
        binding.apply {
            // A tap on the root (outside the panel) closes the dialog; llBg gets its own empty
            // handler so taps on the panel are not treated as outside taps.
            root.setOnClickListener(::onRootClick)
            llBg.setOnClickListener (::onBgClick)
            ivClose.setOnClickListener(::onCloseClick)
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Routes the progress into the field for the active mode and sub-mode; in
                    // MODE_DEFAULT no field matches, so the value is shown and pushed but not
                    // stored.
                    when (mode) {
                        MODE_BUFFING -> {
                            when (subMode) {
                                MODE_SMOOTH -> {
                                    smoothValue = progress
                                }
                                MODE_NATURAL -> {
                                    naturalValue = progress
                                }
                                MODE_HAZY -> {
                                    hazyValue = progress
                                }
                            }
                        }
                        MODE_WHITENING -> {
                            whiteningValue = progress
                        }
                        MODE_RUDDY -> {
                            ruddyValue = progress
                        }
                    }
                    applyBeautyFilter()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            tvDefault.setOnClickListener(::onDefaultClick)
            tvBuffing.setOnClickListener(::onBuffingClick)
            tvWhitening.setOnClickListener(::onWhiteningClick)
            tvRuddy.setOnClickListener(::onRuddyClick)
            tvSmooth.setOnClickListener(::onSmoothClick)
            tvNatural.setOnClickListener(::onNaturalClick)
            tvHazy.setOnClickListener(::onHazyClick)

        }

    }

    private fun onRootClick(view: View) {
        listener?.onBeautyDismiss()
        dismiss()
    }
    // Consumes clicks so they don't reach the root's dismiss handler
    private fun onBgClick(view: View) {

    }

    private fun onHazyClick(view: View) {
        selectSubMode(MODE_HAZY)
    }

    private fun onCloseClick(view: View) {
        listener?.onBeautyDismiss()
        dismiss()
    }

    /**
     * Picks the stored value for the active setting, e.g. mode buffing with subMode natural
     * returns naturalValue; an unknown mode or sub-mode gives 0.
     */
    private fun getBeautyFilterValue(): Int {
        when (mode) {
            MODE_BUFFING -> {
                return when (subMode) {
                    MODE_SMOOTH -> {
                        smoothValue
                    }

                    MODE_NATURAL -> {
                        naturalValue
                    }

                    MODE_HAZY -> {
                        hazyValue
                    }

                    else -> {
                        0
                    }
                }
            }

            MODE_WHITENING -> {
                return whiteningValue
            }

            MODE_RUDDY -> {
                return ruddyValue
            }

            else -> {
                return 0
            }
        }
    }

    private fun onDefaultClick(view: View) {
        selectMode(MODE_DEFAULT)
    }

    private fun onBuffingClick(view: View) {
        selectMode(MODE_BUFFING)
    }

    private fun onWhiteningClick(view: View) {
        selectMode(MODE_WHITENING)
    }

    private fun onRuddyClick(view: View) {
        selectMode(MODE_RUDDY)
    }

    private fun onSmoothClick(view: View) {
        selectSubMode(MODE_SMOOTH)
    }

    private fun onNaturalClick(view: View) {
        selectSubMode(MODE_NATURAL)
    }

    private fun selectMode(newMode: Int) {
        binding.apply {
            tvDefault.isSelected = newMode == MODE_DEFAULT
            tvBuffing.isSelected = newMode == MODE_BUFFING
            tvWhitening.isSelected = newMode == MODE_WHITENING
            tvRuddy.isSelected = newMode == MODE_RUDDY
            llLayout.visibility = if (newMode == MODE_BUFFING) View.VISIBLE else View.GONE
            // The slider toolbar is hidden only in default mode, and the sub-mode row shows only
            // for buffing.
            llToolBar.visibility = if (newMode != MODE_DEFAULT) View.VISIBLE else View.GONE
            llBg.setBackgroundColor(Color.parseColor(if (newMode == MODE_BUFFING) "#80000000" else "#00000000"))

            // Entering buffing always reselects smooth as its sub-mode, matching the subMode
            // assignment below.
            tvSmooth.isSelected = newMode == MODE_BUFFING
            tvNatural.isSelected = false
            tvHazy.isSelected = false


            // Choosing default clears every stored value, so the next applyBeautyFilter pushes
            // zeros for all settings.
            if (newMode == MODE_DEFAULT) {
                smoothValue = 0
                naturalValue = 0
                hazyValue = 0
                whiteningValue = 0
                ruddyValue = 0
            }

            // mode and subMode must be updated before seekBar.progress is set: that assignment can
            // fire onProgressChanged, which stores the progress into the field of the current
            // mode, so the old mode's value would otherwise be overwritten.
            mode = newMode
            if (newMode == MODE_BUFFING) {
                subMode = MODE_SMOOTH
            }

            seekBar.progress = getBeautyFilterValue()
            applyBeautyFilter()
        }
    }

    /**
     * Subtab clicks only come from the buffing row; any value other than smooth or natural
     * restores the hazy value.
     */
    private fun selectSubMode(newSubMode: Int) {
        binding.apply {
            tvSmooth.isSelected = newSubMode == MODE_SMOOTH
            tvNatural.isSelected = newSubMode == MODE_NATURAL
            tvHazy.isSelected = newSubMode == MODE_HAZY
            // Set before seekBar.progress for the same reason as in selectMode: the listener it
            // triggers writes back into the field of the new sub-mode.
            subMode = newSubMode
            seekBar.progress = when (newSubMode) {
                MODE_SMOOTH -> smoothValue
                MODE_NATURAL -> naturalValue
                else -> hazyValue
            }
            applyBeautyFilter()
        }
    }

    /**
     * The second pusher argument is the stored value of the active sub-mode, the third
     * whiteningValue and the fourth ruddyValue. Example: subMode 0, smooth 30, whitening 40,
     * ruddy 10 gives setBeautyFilter(0, 30, 40, 10).
     */
    private fun applyBeautyFilter() {
        val value = getBeautyFilterValue()
        binding.apply {
            tvValues.text = value.toString()
            tXLivePusher.setBeautyFilter(
                subMode,
                when (subMode) {
                    MODE_NATURAL -> naturalValue
                    MODE_HAZY -> hazyValue
                    else -> smoothValue
                },
                whiteningValue,
                ruddyValue
            )
        }

    }

     fun setData() {

    }

    companion object  {
        /**
         * Sub-modes 0..2 are kept distinct from modes -1 and 3..5 because both kinds are compared
         * in the same branches.
         */
        private const val MODE_DEFAULT: Int = -1
        private const val MODE_SMOOTH: Int = 0
        private const val MODE_NATURAL: Int = 1
        private const val MODE_HAZY: Int = 2
        private const val MODE_BUFFING: Int = 3
        private const val MODE_WHITENING: Int = 4
        private const val MODE_RUDDY: Int = 5
    }



    /**
     * Implemented by the host to react when the dialog closes through the root or close button.
     */
    interface OnBeautyListener {
        fun onBeautyDismiss()
    }


}
