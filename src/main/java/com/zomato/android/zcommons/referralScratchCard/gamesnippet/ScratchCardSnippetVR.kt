package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** A referral game: its locked card (with the action a tap on its lock carries out) and where the row scrolls to. */
class ScratchCardSnippetData(
    @SerializedName("locked_card") val lockedCard: AssetPosition? = null,
    @SerializedName("card_start") val cardStart: Int? = null,
    @SerializedName("offset") val offset: Int? = null,
) : UniversalRvData

/** Makes the referral games' rows: a locked card under its touch layer; taps on the lock go to [interaction]. */
class ScratchCardSnippetVR(private val interaction: ScratchCardSnippet.Interaction?) :
    BaseViewRenderer<ScratchCardSnippetData>(ScratchCardSnippetData::class.java) {

    /** The row's snippet, its locked card and the layer over it. */
    class ViewHolder(val snippet: ScratchCardSnippet, val card: ViewGroup, val overlay: View) : RecyclerView.ViewHolder(snippet)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val snippet = ScratchCardSnippet(context).apply { interaction = this@ScratchCardSnippetVR.interaction }
        val card = FrameLayout(context).apply { addView(ImageView(context).apply { id = R.id.normalLockImage }) }
        val overlay = View(context)
        card.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        snippet.scrollView?.addView(card)
        return ViewHolder(snippet, card, overlay)
    }

    override fun bindView(item: ScratchCardSnippetData, holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        val lockedCard = item.lockedCard
        if (lockedCard != null) holder.snippet.bindLockOverlay(holder.overlay, lockedCard, holder.card) else holder.overlay.setOnTouchListener(null)
        holder.snippet.centreCard(item.cardStart ?: 0, item.offset ?: 0)
    }
}
