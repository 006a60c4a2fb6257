/*
 * Runnable whose type selects one of four deferred jobs over owner and index. The jobs are:
 * applying a rotation index to camera-side objects; releasing a local-store target by id; starting
 * pagination or appending an infinite-list footer near the end of a list adapter; or prefetching
 * images beside a carousel position. The secondary constructor fixes type 3 for the carousel case,
 * and any type other than 0, 1 or 2 also reaches that branch.
 */
package androidx.camera.view

import android.widget.ImageView
import androidx.camera.core.impl.j0
import androidx.camera.core.internal.utils.ImageUtil
import com.google.firebase.firestore.local.c1
import com.google.firebase.firestore.util.Assert
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ImageSnippetClickHandler
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.abs

class x(private val owner: Any, private val index: Int, private val type: Int) : Runnable {
    constructor(index: Int, owner: ImageSnippetClickHandler) : this(owner, index, 3)

    override fun run() {
        when (type) {
            0 -> {
                val wrapper = owner as w.c_2
                // Does nothing unless the wrapper's c flag is set.
                if (wrapper.c.get()) {
                    ((wrapper.a as b_2).target as f_2).run {
                        if (e.z(index))
                            e.a()?.let { camera ->
                                e.l.a = e.g(camera)
                            }

                        // Read before d is updated, so the delta below compares the new index with
                        // the current value.
                        val currentRotation: Int = (d.f as j0).h(0)
                        if (d.z(index) && d.r != null) {
                            val rotationDelta: Int = abs(
                                androidx.camera.core.impl.utils.c_2.o(index) -
                                    androidx.camera.core.impl.utils.c_2.o(currentRotation)
                            )
                            // d.r is replaced only when d.z(index) returns true and d.r is
                            // non-null; the delta is the absolute difference of both values after
                            // c_2.o.
                            d.r = ImageUtil.a(d.r!!, rotationDelta)
                        }

                        f.z(index)
                    }
                }
            }

            1 -> {
                val localStore = owner as com.google.firebase.firestore.local.j_2
                val j = localStore.j
                val queryData: c1? = j.get(index)
                Assert.b(queryData != null, "Tried to release nonexistent target: %s", index)
                // Each key listed under this target in h is removed from a.f() before the target
                // data itself, then the id leaves j and the data's a key leaves k.
                for (targetKey2 in localStore.h.c(index))
                    localStore.a.f().o(targetKey2)
                localStore.a.f().k(queryData!!)
                j.remove(index)
                val targetGlobalKey = queryData.a
                localStore.k.remove(targetGlobalKey)
            }

            2 -> {
                val adapter = owner as UniversalAdapter
                // Falls back to a prefetch distance of 4 when there is no pagination listener.
                val defaultPreFetchDistance: Int = adapter.paginationListener?.getPreFetchDistance() ?: 4
                // Fetch paginated list, when reached the last paginatedList item
                adapter.run {
                    // Loads only when index is within the prefetch distance of the end, more can
                    // load and the last load is FINISHED; e.g. 20 items at index 17 with distance
                    // 4 gives 3 <= 4, so loading starts.
                    paginationListener?.takeIf { adapter.itemCount - index <= defaultPreFetchDistance }
                        ?.takeIf { it.canLoadMore() }
                        ?.takeIf { adapter.loadMoreRequestState === UniversalAdapter.LoadMoreRequestState.FINISHED }
                        ?.let { paginatedList ->
                            setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)

                            // State becomes STARTED before loadMore, so later runs fail the
                            // FINISHED check until the state is set back.
                            paginatedList.loadMore(null)
                        }
                }
                // Fetch infiniteList, when reached the last infiniteList item
                adapter.run {
                    infiniteListListener?.takeIf { adapter.itemCount - index <= defaultPreFetchDistance }?.let {
                        // Stops when the listener reports no more items.
                        if (!it.hasMoreItems() || adapter.infiniteListListener == null) return@let

                        // The item count, or null for an empty adapter, so the footer check reads
                        // position count - 1 only when items exist.
                        val lastPosition =
                            adapter.itemCount.takeIf { it > 0 }

                        val isLastItemFooter: Boolean =
                            lastPosition?.let { item ->
                                adapter.getItemAtPosition(item - 1) is UniversalFooterViewRenderer.FooterData
                            } ?: false
                        // A footer is added only when the last item is not footer data and the
                        // adapter reports no footer.
                        if (!isLastItemFooter && !adapter.isFooterAdded()) {
                            adapter.infiniteListListener?.footerData?.let { data ->
                                HelperAdapter.addItem(adapter, data)
                            }
                        }
                    }
                }
            }

            else -> {
                // Preload the images next to the given carousel position
                (owner as ImageSnippetClickHandler).run {
                    // Neighbours index - 1 and index + 1 are mapped through getAdjustedPosition
                    // before lookup; only neighbours whose media is ImageData are prefetched.
                    listOf(index - 1, index + 1).forEach { idx ->
                        carouselData?.mediaCarousel?.let {
                            (ArrayUtils.getSafely(getAdjustedPosition(idx), it) as MediaSnippetType1Data?)?.also { data ->
                                data.mediaContent?.mediaData?.let { media ->
                                    if (media is ImageData) {
                                        // Fetches each neighbour's url ahead of display with
                                        // FIT_CENTER scaling and no extra callback argument.
                                        ZImageLoader.prefetchImage(
                                            media.url,
                                            7,
                                            ImageView.ScaleType.FIT_CENTER,
                                            null,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
