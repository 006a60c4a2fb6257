package com.application.zomato.bookmarks.views.actionsheets

import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.answerOrNullOnMain
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The bookmark collection action sheet; its messages show as toasts (DispatchingObserver kind 0). */
class BottomSheetBookmarkCollectionAction : BottomSheetDialogFragment() {

    /** The collection name field: it shows the input data it is bound to. */
    class TextInputHolder(val containerView: View, private val input: EditText) {
        var data: BookmarkCollectionTextInputSnippetData? = null
            private set

        fun bind(data: BookmarkCollectionTextInputSnippetData) {
            this.data = data
            input.hint = data.title?.text
            input.setText(data.text)
        }
    }

    var bookmarkHolder: TextInputHolder? = null

    /** The collection name field's data; null hides the field. */
    val bookmarkInputLD = MutableLiveData<BookmarkCollectionTextInputSnippetData?>()

    /** A message about the sheet's action, shown as a toast. */
    val messageLD = MutableLiveData<String?>()

    /** The sheet's private-collection row: its container, texts and toggle. */
    class Binding(val root: View, val clMainContainer: View?, val tvTitle: TextView?, val tvDescription: TextView?, val toggle: CompoundButton?)

    var binding: Binding? = null

    /** The private-collection row's data; null hides the row. */
    val privateCollectionLD = MutableLiveData<BookmarkCollectionPrivateSnippetData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val title = TextView(context)
        val description = TextView(context)
        val toggle = Switch(context)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title); addView(description); addView(toggle)
        }
        val input = EditText(context)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(input); addView(row) }
        root.addView(androidx.recyclerview.widget.RecyclerView(context).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context); adapter = this@BottomSheetBookmarkCollectionAction.adapter })
        bookmarkHolder = TextInputHolder(input, input)
        binding = Binding(root, row, title, description, toggle)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        privateCollectionLD.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 0))
        bookmarkInputLD.observe(viewLifecycleOwner, ObserverDispatcher2(this, 0))
        messageLD.observe(viewLifecycleOwner, DispatchingObserver(this, 0))
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(SheetService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getSheet().answerOrNullOnMain { page ->
                page?.let {
                    collectionsLD.value = it.collections
                    bookmarkInputLD.value = it.textInput
                    privateCollectionLD.value = it.privateCollection
                    if (savedInstanceState == null) {
                        messageLD.value = it.message
                        toastLD.value = it.toast
                    }
                }
            }
    }

    /** The sheet as the server sends it: the collections, the name field, the private-collection row, and the message and toast of the action that opened it. */
    class SheetPage(
        @com.google.gson.annotations.SerializedName("collections") val collections: List<UniversalRvData>? = null,
        @com.google.gson.annotations.SerializedName("text_input") val textInput: BookmarkCollectionTextInputSnippetData? = null,
        @com.google.gson.annotations.SerializedName("private_collection") val privateCollection: BookmarkCollectionPrivateSnippetData? = null,
        @com.google.gson.annotations.SerializedName("message") val message: String? = null,
        @com.google.gson.annotations.SerializedName("toast") val toast: ToastType2ActionData? = null,
    )

    /** The sheet on the app's network client. */
    interface SheetService {
        @retrofit2.http.GET("bookmarks/collection_sheet")
        fun getSheet(): retrofit2.Call<SheetPage>
    }

    /** The sheet's collection rows. */
    val adapter = UniversalAdapter(UiKitRenderers.get(this))

    /** The collections to list, and the toast to show after an action. */
    val collectionsLD = MutableLiveData<List<UniversalRvData>?>()
    val toastLD = MutableLiveData<ToastType2ActionData?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectionsLD.observe(this, ObserverDispatcher(this, 0))
        toastLD.observe(this, SwitchObserver(this, 0))
    }

    companion object
}
