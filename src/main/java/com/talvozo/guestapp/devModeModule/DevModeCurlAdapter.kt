/*
 * Shows captured HTTP calls as a list of cards, each with a numbered pin toggle, a header colored
 * by the response status, and a hidden detail panel. The panel switches between three views: the
 * curl command, the request body and the response. onBindViewHolder hands each item to
 * ItemViewHolder.onBind, which wires listeners that share a per-bind currentShow mode. setContent
 * caps the text and, after layout, clips it to ten lines with a See More marker. The Detail button
 * passes the full text to onDisplayLongText, which the host assigns.
 */
package com.talvozo.guestapp.devModeModule

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.DevModeCurlItemLayoutBinding
import com.talvozo.guestapp.utility.toCurl
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.hideKeyboard
import com.talvozo.guestapp.views.setTextMultipleFonts
import com.talvozo.guestapp.views.base.TextViewAttribute

class DevModeCurlAdapter : BaseBindingAppRecyclerViewAdapter<DevModeCurlItem, DevModeCurlItemLayoutBinding>() {
    /**
     * The first argument carries response-side or curl text and the second carries request-side
     * text; while this is null, Detail clicks do nothing.
     */
    var onDisplayLongText: ((responseFormatLongText: String, requestFormatLongText: String) -> Unit)? = null
    override var itemLayoutId: Int = R.layout.dev_mode_curl_item_layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as? ItemViewHolder ?: return
        val item = dataList[position]
        itemHolder.onBind(item, position)
    }

    inner class ItemViewHolder(private val binding: DevModeCurlItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(itemData: DevModeCurlItem, position: Int) {
            // This is a local captured by this bind's listeners, so every rebind resets the card
            // to the curl view.
            var currentShow = SHOW_CURL
            binding.tvwId.text = position.toString()
            binding.tvwId.setOnClickListener {
                itemData.isPin = !itemData.isPin
                if (itemData.isPin)
                    binding.tvwId.setBackgroundColor(binding.lltHeader.context.getColor(R.color.bg_red))
                else
                    binding.tvwId.setBackgroundColor(binding.lltHeader.context.getColor(R.color.colorTransparent))
            }
            if (itemData.isPin)
                binding.tvwId.setBackgroundColor(binding.lltHeader.context.getColor(R.color.bg_red))
            else
                binding.tvwId.setBackgroundColor(binding.lltHeader.context.getColor(R.color.colorTransparent))

            // The header is gold, or the item's colorize resource, only when the response's string
            // form contains "code=200". A 404 response or a null response gives red.
            itemData.response?.toString()?.let { responseString ->
                if (responseString.contains("code=200")) {
                    if (itemData.colorize == null)
                        binding.lltHeader.setBackgroundColor(binding.lltHeader.context.getColor(R.color.colorGold_3))
                    else
                        itemData.colorize?.let { binding.lltHeader.setBackgroundColor(binding.lltHeader.context.getColor(it)) }
                } else
                    binding.lltHeader.setBackgroundColor(binding.lltHeader.context.getColor(R.color.bg_red))
            } ?: binding.lltHeader.setBackgroundColor(binding.lltHeader.context.getColor(R.color.bg_red))
            binding.tvwCurlHeader.text = itemData.url+"\n"+itemData.timeStamp
            // The detail panel starts collapsed on every bind, whatever state the recycled view
            // had.
            binding.lltDetail.isVisible = false
            binding.btnExpandCollapse.setOnClickListener {
                binding.btnExpandCollapse.hideKeyboard()
                if (binding.lltDetail.isVisible)
                    binding.lltDetail.isVisible = false
                else
                    binding.lltDetail.isVisible = true
            }

            val curl = itemData.toCurl()
            setContent(curl)

            binding.btnCurl.setOnClickListener {
                currentShow = SHOW_CURL
                // collapsed is true only for text over 50 chars. With false, text laid out on more
                // than ten lines opens Detail.
                setContent(curl, curl.length > 50)
            }
            binding.btnRequest.setOnClickListener {
                currentShow = SHOW_REQUEST
                val requestString = itemData.requestString?:""
                // A null or empty body is displayed as "Empty", but the length test uses the raw
                // string, so collapsed is false.
                setContent(if (requestString.isEmpty()) "Empty" else requestString, requestString.length > 50)
            }
            binding.btnResponse.setOnClickListener {
                currentShow = SHOW_RESPONSE
                val response = "${itemData.response}\n${itemData.responseString}"
                setContent(response, response.length > 50)
            }
            binding.btnDetail.setOnClickListener {
                when (currentShow) {
                    SHOW_REQUEST -> {
                        val requestString = itemData.requestString?:""
                        if (requestString.isEmpty())
                            onDisplayLongText?.invoke("Empty", "")
                        else
                            onDisplayLongText?.invoke("", requestString)
                    }
                    // A null response or body becomes the text "null" here.
                    SHOW_RESPONSE -> onDisplayLongText?.invoke(itemData.response.toString(), itemData.responseString.toString())
                    else -> onDisplayLongText?.invoke(curl, "")
                }
            }
            binding.tvwCurlContent.setOnClickListener {
                // Rebuilds the same text that the button for the current mode displayed.
                val content = when (currentShow) {
                    SHOW_REQUEST -> itemData.requestString?.let {
                        if (it.isEmpty()) "Empty" else it
                    } ?: "Empty"

                    SHOW_RESPONSE -> "${itemData.response}\n${itemData.responseString}"
                    else -> curl
                }
                // Only text carrying the See More marker reacts to a tap: collapsed=false makes
                // setContent forward to Detail once the layout is over ten lines.
                if (binding.tvwCurlContent.text.toString().contains(seeMoreText))
                    setContent(content, collapsed = false)
                else if (binding.tvwCurlContent.text.toString().contains(seeLessText))
                    setContent(content, collapsed = true)
            }
        }

        // Shows at most 500 chars; once laid out, text longer than 10 lines is cut and gets a "See More" suffix
        private fun setContent(newText: String, collapsed: Boolean = true) {
            // The cap is applied before measuring, so line counting works on at most 500 chars.
            val contentText = if (newText.length > 500) newText.take(500) else newText
            binding.tvwCurlContent.setTextMultipleFonts(
                TextViewAttribute(contentText, R.dimen._14dp, R.color.colorCore_PrimaryText, R.font.sfpd_regular)
            )
            // post waits for layout, so lineCount and layout reflect the new text.
            binding.tvwCurlContent.post {
                val maxLine = 10
                when {
                    binding.tvwCurlContent.lineCount > maxLine -> {
                        binding.tvwCurlContent.layout?.let {
                            // Cuts at the end of the tenth line minus 15 chars to make room for
                            // the marker, clamped at 0. Example: if the tenth line ends at offset
                            // 412, the card shows 397 chars plus "...|See More|".
                            val textEndIndex = it.getLineEnd(maxLine - 1) - 15
                            val showText = contentText.substring(0,  if (textEndIndex < 0) 0 else textEndIndex)
                            binding.tvwCurlContent.setTextMultipleFonts(
                                TextViewAttribute(showText, R.dimen._14dp, R.color.colorCore_PrimaryText, R.font.sfpd_regular),
                                TextViewAttribute(seeMoreText, R.dimen._14dp, R.color.colorC5671B, R.font.sfpd_regular),
                            )
                        }

                        // Expanding goes through the Detail button, so the full text reaches
                        // onDisplayLongText for the current mode.
                        if (!collapsed)
                            binding.btnDetail.performClick()
                    }
                    else -> {
                        binding.tvwCurlContent.setTextMultipleFonts(
                            TextViewAttribute(newText, R.dimen._14dp, R.color.colorCore_PrimaryText, R.font.sfpd_regular)
                        )
                    }
                }
            }
        }
    }
    private val seeMoreText = "...|See More|"
    private val seeLessText = " |See Less|"

    companion object {
        /**
         * Any mode other than request or response falls through to the curl branch in both when
         * blocks.
         */
        const val SHOW_CURL = "SHOW_CURL"
        const val SHOW_REQUEST = "SHOW_REQUEST"
        const val SHOW_RESPONSE = "SHOW_RESPONSE"
    }
}
