/*
 * The chat screen is built in code, and this fragment is the listener for the chat widgets, sheets
 * and pages it opens. Data comes from the activity-scoped ChatSDKMainActivityVM: observers push
 * messages, the agent name and error flags into the views. User input (typed text, pills, sheet
 * results, a location) goes back through send, which appends a local message to that same view
 * model. Server actions reach handleActions, which opens a sheet or a page or passes the action to
 * the app's resolver. Pages are added over android.R.id.content with a back-stack entry; sheets go
 * through the child fragment manager.
 */
package com.zomato.chatsdk.activities.fragments

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.MultiActionClickListener
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.chatwindow.ChatMessagesAdapter
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatMessageData
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.molecules.ChatBubbleMolecule
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatItemVH
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaItemViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatClickableSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatQuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView2
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.DocBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ZiaChatBubbleSnippetBase
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleSnippet
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.viewmodels.ChatFormViewModel
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.views.ChatQuestionsAndTagsView
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.artSized

/**
 * The chat screen (opened by the app's chat link for an order, arguments [ARG_ORDER_ID] and [ARG_SOURCE]): the agent
 * at the top, the conversation loaded through the chat API in the chat window, the input bar with its attachment
 * tray; the chat's sheets and pages open over it.
 */
class ChatMainWindowFragment : Fragment(), AgentDetailsView.Listener, ChatSnippetView2.Interaction,
    ZiaImageChatBubbleSnippet.Interaction, ZiaChatBubbleSnippetBase.Interaction, ChatSnippetView.Interaction,
    ChatSnippet.Interaction, ChatBubbleMolecule.Interaction, AudioItemVH.Interaction, DocBubbleSnippet.Listener,
    ChatItemVH.Interaction, ChatQuickPillsSnippet.Interaction, ChatQuestionsAndTagsView.Interaction,
    FeedbackRateView.RatingListener, ChatClickableSnippet.Interaction, ClosingBannerViewType1.Interaction,
    ChatFormButton.Interaction, ChatInputSnippet.Interaction, AttachmentIconView.Listener,
    LocalMediaItemViewHolder.Interaction, ErrorStateBannerView.Interaction, ChatSDKNoContentView.Interaction,
    AudioInputBottomSheetChatSDKFragment.Interaction, AudioInputBottomSheetChatSDKFragment.SubmitListener,
    TextInputBottomSheetChatSDKFragment.Interaction, ActionInputBottomSheetFragmentType1.Interaction,
    ChatFormBottomSheetFragment.Listener, ItemSelectionV2Fragment.Listener {

    /**
     * Looked up on each access, not cached. It is scoped to the host activity, so it outlives this
     * fragment's view. It is null once the fragment is detached, which turns most calls here into
     * no-ops.
     */
    val activityViewModel: ChatSDKMainActivityVM?
        get() = activity?.let { ViewModelProvider(it).get(ChatSDKMainActivityVM::class.java) }

    /**
     * Assigned in onCreateView; using it before the view exists throws.
     */
    lateinit var chatWindow: com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow

    /** Shown while newer messages are below; a tap scrolls to the latest and hides it. */
    var scrollToLatestButton: android.view.View? = null

    /**
     * The agent header. Its closeView sits beside it in the header row, and onCloseClicked hides
     * both.
     */
    var agentView: AgentDetailsView? = null
    /**
     * The input bar. Its replyData holds the reply target that onReplyClicked sets and
     * onSendClicked clears.
     */
    var inputSnippet: ChatInputSnippet? = null
    /** The attachment icons and the phone's latest photos, shown by the input's attach icon. */
    var attachmentTray: LinearLayout? = null
    /**
     * Hidden until connectionErrorLiveData reports true.
     */
    var errorBanner: ErrorStateBannerView? = null
    /**
     * Shown only while loadFailed is true.
     */
    var noContentView: ChatSDKNoContentView? = null
    /**
     * Created with the fragment, not the view, so it outlives view recreation. Each messages
     * update replaces its whole list.
     */
    val messagesAdapter = ChatMessagesAdapter(this)

    /** The share-location page; the location it sends comes back as a message. */
    private val shareLocationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra(ChatSdkShareLocationActivity.EXTRA_LOCATION)?.let { send("text", it) }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val context = inflater.context
        chatWindow = com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow(inflater.context)
        // A plain RecyclerView with a vertical linear layout. It is added to the chat window as a
        // child and also stored as the window's messageList.
        chatWindow.messageList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = messagesAdapter
            chatWindow.addView(this)
        }
        val scrollButton = android.view.View(inflater.context).also { it.setOnClickListener(com.application.zomato.subscription.view.MultiTargetClickListener(this, 18)) }
        scrollToLatestButton = scrollButton
        val agent = AgentDetailsView(context, this).also { agentView = it }
        // The agent view and its close view share one row.
        val header = LinearLayout(context).apply { addView(agent); addView(agent.closeView) }
        // Both this banner and the no-content view start GONE; the observers in onViewCreated
        // switch them.
        errorBanner = ErrorStateBannerView(context).apply { visibility = View.GONE; setInteraction(this@ChatMainWindowFragment) }
        noContentView = ChatSDKNoContentView(context).apply { visibility = View.GONE; interaction = this@ChatMainWindowFragment }
        inputSnippet = ChatInputSnippet(context).apply {
            interaction = this@ChatMainWindowFragment
            // Only two icons sit on the input bar, and onAttachmentIconClicked(iconType, text,
            // replyData) tells them apart by these ids.
            setAttachmentIcons(listOf(AttachmentIconData(ICON_ATTACH), AttachmentIconData(ICON_AUDIO)))
        }
        // The tray starts hidden and the attach icon toggles it. It holds a row of three icons
        // above a horizontal strip of device photos.
        attachmentTray = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            val icons = LinearLayout(context).also { addView(it) }
            listOf(ICON_GALLERY, ICON_LOCATION, ICON_TEXT).forEach {
                icons.addView(AttachmentIconView(context).apply { data = AttachmentIconView.Data(it); listener = this@ChatMainWindowFragment })
            }
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The device photos are read once, when the view is built, and at most
                // RECENT_PHOTOS of them are kept. A phone with 3 photos shows 3, one with 40 shows
                // 10. The list does not change for the rest of this view's life.
                val photos = SelectMediaActivity.devicePhotos(context).take(RECENT_PHOTOS).map { LocalMediaItemData(it.imageUri) }
                // An inline adapter over that fixed list. Each holder gets this fragment as its
                // interaction.
                adapter = object : RecyclerView.Adapter<LocalMediaItemViewHolder>() {
                    override fun getItemCount() = photos.size
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LocalMediaItemViewHolder(ImageView(parent.context), this@ChatMainWindowFragment)
                    override fun onBindViewHolder(holder: LocalMediaItemViewHolder, position: Int) = holder.bind(photos[position])
                }
            })
        }
        // The message list, the no-content view and the scroll button share one frame, so the
        // latter two draw over the messages. The button is pinned to the bottom end corner.
        val window = android.widget.FrameLayout(inflater.context).apply { addView(chatWindow); addView(noContentView)
            addView(scrollButton, scrollButton.artSized(com.application.zomato.R.drawable.placeholder_action, android.view.Gravity.BOTTOM or android.view.Gravity.END)) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header); addView(errorBanner)
            // A height of 0 with weight 1 gives the message area all the height that the header,
            // banner, tray and input bar leave over.
            addView(window, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(attachmentTray); addView(inputSnippet)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = activityViewModel ?: return
        // Only ChatMessageData items reach the adapter; any other kind in the list is dropped.
        // Each update jumps straight to the end, without animation.
        vm.messages.observe(viewLifecycleOwner) { messages ->
            messagesAdapter.messages = messages.filterIsInstance<ChatMessageData>()
            chatWindow.scrollTo(com.zomato.chatsdk.chatuikit.helpers.ScrollType.INSTANT)
        }
        vm.agentName.observe(viewLifecycleOwner) { agentView?.text = it }
        vm.loadFailed.observe(viewLifecycleOwner) { noContentView?.visibility = if (it) View.VISIBLE else View.GONE }
        // The flag is copied into the view model as well as into the banner's visibility.
        vm.connectionErrorLiveData.observe(viewLifecycleOwner) {
            vm.isConnectionErrorShown = it
            errorBanner?.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Messages are fetched only on a first creation. After recreation the screen relies on the
        // activity-scoped view model keeping what it already loaded.
        if (savedInstanceState == null) fetchMessages()
    }

    override fun onResume() {
        super.onResume()
        // Together with onPause, this keeps chatScreenVisible true exactly while the fragment is
        // resumed.
        activityViewModel?.chatScreenVisible = true
    }

    override fun onPause() {
        // Cleared before super.onPause, so the flag is already false as the pause proceeds.
        activityViewModel?.chatScreenVisible = false
        super.onPause()
    }

    private fun fetchMessages() {
        // The order id and source come from the arguments; either is null if the caller left it
        // out.
        activityViewModel?.fetchMessages(arguments?.getString(ARG_ORDER_ID), arguments?.getString(ARG_SOURCE))
    }

    /** Adds the user's [text] (a message of [type]) to the conversation. */
    private fun send(type: String, text: String?) {
        // Once detached, nothing is sent.
        val vm = activityViewModel ?: return
        // The id is "local_" plus the current message count, with a null list counting as 0. With
        // 4 messages present, the next one gets "local_4".
        vm.addMessage(ChatMessageData("local_" + vm.messages.value.orEmpty().size, type, text))
    }

    /** Shows [page] over the chat; back leaves it. */
    fun showPage(page: Fragment) {
        // Added, not replaced, so the chat stays underneath. The page is tagged with its class
        // name, and addToBackStack lets back remove it.
        parentFragmentManager.beginTransaction().add(android.R.id.content, page, page.javaClass.name).addToBackStack(null).commit()
    }

    /**
     * Sheets go through the child fragment manager, so they follow this fragment's lifecycle; each
     * is tagged with its class name.
     */
    private fun showSheet(sheet: DialogFragment) = sheet.show(childFragmentManager, sheet.javaClass.name)

    /** Offers feedback on the message at [y], under it, with the message's feedback [buttons]. */
    fun showMessageFeedback(y: Float, buttons: List<com.zomato.ui.atomiclib.data.button.ButtonData>? = null) {
        // The vertical position and the buttons travel to the feedback page through its initModel.
        showPage(MessageFeedbackFragment().apply { initModel = MessageFeedbackFragment.InitModel(y, buttons = buttons) })
    }

    /** Shows the chat-closed banner; a tap on it carries out [action]. */
    fun showClosedBanner(banner: android.view.View, action: com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction) {
        banner.setOnClickListener(com.application.zomato.red.screens.cancelmembership.MultiActionClickListener(12, action, this))
    }

    /** Carries out the server's chat actions in order: the chat's own inputs open here, the rest through the app. */
    fun handleActions(actions: List<com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction>, origin: com.zomato.chatsdk.repositories.data.ActionOrigin) {
        // Every action is handled in list order with no early exit, so two sheet actions open two
        // sheets at once.
        actions.forEach { action ->
            when (action.type) {
                // The sheet reports back through onTextInputResult.
                ACTION_TEXT_INPUT -> showSheet(TextInputBottomSheetChatSDKFragment().apply { interaction = this@ChatMainWindowFragment })
                // The sheet gets a single button built from the action's click action. It is put
                // in the arguments as an ArrayList so it can be stored as a Serializable.
                ACTION_INPUT -> showSheet(ActionInputBottomSheetFragmentType1().apply {
                    interaction = this@ChatMainWindowFragment
                    arguments = Bundle().apply { putSerializable(ActionInputBottomSheetFragmentType1.ARG_BUTTONS, arrayListOf(ActionableButton(action.clickAction?.actionType, action.clickAction))) }
                })
                // The typed answer comes back through onFormSubmitted.
                ACTION_FORM -> showSheet(ChatFormBottomSheetFragment().apply { listener = this@ChatMainWindowFragment })
                // The page's view model is built over the action's options, and the chosen items
                // come back through onItemSelectionSubmitted.
                ACTION_ITEM_SELECTION -> showPage(ItemSelectionV2Fragment().apply {
                    listener = this@ChatMainWindowFragment
                    viewModel = ItemSelectionV2Fragment.ItemSelectionViewModel(ItemSelectionV2Repo(action.options))
                })
                else -> com.library.zomato.ordering.utils.ActionItemResolver.resolve(action.clickAction, activity)
            }
        }
    }

    /** The bubble the user has picked, null when none is. */
    var selectedBubble: BaseBubbleData? = null
        /**
         * Only updateSelectedBubble changes it.
         */
        private set

    fun updateSelectedBubble(bubble: BaseBubbleData?) {
        selectedBubble = bubble
    }

    /** Offers to delete a message that failed to send. */
    fun showFailedMessageOptions(bubble: BaseBubbleData): Dialog {
        // The bubble is recorded first, so it is the selected one while the dialog is open.
        updateSelectedBubble(bubble)
        val dialog = Dialog(requireContext())
        val delete = Button(requireContext()).apply { text = "Delete" }
        delete.setOnClickListener(MultiActionClickListener(bubble, 1, this, dialog))
        dialog.setContentView(delete)
        dialog.show()
        // Returned already shown, so the caller can dismiss it.
        return dialog
    }

    /** Opens [media] full screen. */
    private fun openMedia(media: List<String?>?) {
        // A null list and null entries are dropped. If none remain, nothing opens; otherwise the
        // preview starts at the first item.
        val photos = media.orEmpty().filterNotNull()
        if (photos.isNotEmpty()) MediaPreviewActivity.start(requireContext(), ArrayList(photos), 0)
    }

    private fun openUrl(url: String?) {
        // A null url does nothing.
        url ?: return
        // The URI goes to ACTION_VIEW whatever its scheme; if no app can handle it, startActivity
        // throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Participant details open as a full page over the chat.
     */
    override fun onDetailsClicked() = showPage(ParticipantInfoFragment())

    /**
     * Hides both the agent view and the close view beside it, which collapses the header row.
     */
    override fun onCloseClicked() {
        agentView?.visibility = View.GONE
        agentView?.closeView?.visibility = View.GONE
    }

    override fun onReplyClicked(replyData: String?) {
        // The reply target stays on the input bar until onSendClicked clears it.
        inputSnippet?.replyData = replyData
    }

    override fun onImageBubbleDownload(data: ZiaImageChatBubbleDataInterface) {}

    /**
     * A single image opens in the full-screen preview; a null url opens nothing.
     */
    override fun onImageClicked(data: ZiaImageChatBubbleData) = openMedia(listOf(data.imageUrl))

    override fun onImageDownloadClicked(data: ImageBubbleDataInterface) {}

    /**
     * Only ChatMessageData bubbles carry a url. Any other kind gives null, which openMedia drops.
     */
    override fun onImageBubbleClicked(data: ImageBubbleDataInterface) = openMedia(listOf((data as? ChatMessageData)?.url))

    override fun onSnippetClicked() {}

    /**
     * Each item's toString is used as its path, and null items are dropped.
     */
    override fun onMediaClicked(mediaList: List<Any?>?) = openMedia(mediaList?.map { it?.toString() })

    override fun onImageClicked(view: View?, mediaData: LocalMediaItemData?) = openMedia(listOf(mediaData?.uri))

    override fun onMediaClicked(mediaType: String?, path: String?, thumbnailPath: String?, imageView: ImageView, key: String?) = openMedia(listOf(path))

    /**
     * The audio's url is handed to the system viewer.
     */
    override fun onAudioItemClicked(data: AudioItemVH.AudioItemData) = openUrl(data.url)

    /**
     * Always null: no local copy is looked up.
     */
    override fun getLocalPath(key: String): String? = null

    /**
     * A download opens the path as a URL.
     */
    override fun startDownload(internalMessageId: String?, path: String?, key: String?) = openUrl(path)

    override fun openFile(key: String, fileName: String) {}

    override fun openDocument(key: String) {}

    /**
     * The call button opens the callback request page.
     */
    override fun onCallButtonClicked() = startActivity(Intent(requireContext(), CallbackActivity::class.java))

    /**
     * A pill's text is sent as an ordinary text message.
     */
    override fun onQuickPillClicked(data: ChatQuickPillsSnippet.QuickPillData) = send("text", data.text)

    /**
     * The tag id, not a label, becomes the message text. A null id still adds a message, with null
     * text.
     */
    override fun onRatingTagClicked(questionId: String, tagId: String?) = send("text", tagId)

    override fun onRatingSelected(item: FeedbackRatingViewData) {}

    override fun onClicked(data: ChatClickableSnippet.ChatClickableSnippetData?) {
        // Finds the first clickable message whose text matches the tapped snippet and runs its
        // action. With no match, or no action on the match, nothing happens. If two clickable
        // messages share the same text, the earlier one wins.
        messagesAdapter.messages.firstOrNull { it.type == "clickable" && it.text == data?.text }?.action?.let { handleActions(listOf(it), ActionOrigin.WITH_PROGRESS) }
    }

    override fun onActionButtonClicked(button: ButtonData) {
        // Button actions go straight to the app's resolver and skip handleActions.
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(button.clickAction, activity)
    }

    override fun onButtonClicked(data: ButtonData?) {
        // Opens the chat form page with a new view model built from the button's text.
        showPage(ChatFormFragment().apply { chatViewModel = ChatFormViewModel(data?.text) })
    }

    override fun onAttachmentIconClicked(iconType: String?, text: String, replyData: Any?) {
        when (iconType) {
            // The attach icon toggles the tray: VISIBLE becomes GONE, and any other state becomes
            // VISIBLE.
            ICON_ATTACH -> attachmentTray?.let { it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
            // The voice-note sheet gets this fragment as both its interaction and its submit
            // listener. It receives the reply target twice, as a field and inside its FragmentData
            // argument.
            ICON_AUDIO -> showSheet(AudioInputBottomSheetChatSDKFragment().apply {
                interaction = this@ChatMainWindowFragment
                submitListener = this@ChatMainWindowFragment
                this.replyData = replyData?.toString()
                arguments = Bundle().apply { putSerializable(AudioInputBottomSheetChatSDKFragment.ARG_FRAGMENT_DATA, AudioInputBottomSheetChatSDKFragment.FragmentData(replyData?.toString())) }
            })
        }
    }

    override fun onSendClicked(text: String, replyData: Any?) {
        // Blank text, such as only spaces, sends nothing and leaves the field and the reply target
        // untouched.
        if (text.isBlank()) return
        send("text", text)
        // The field and the reply target are cleared only after a message was sent.
        inputSnippet?.inputTextField?.text?.clear()
        inputSnippet?.replyData = null
    }

    override fun onAttachmentIconClicked(iconType: String) {
        // Any tray icon closes the tray before acting.
        attachmentTray?.visibility = View.GONE
        when (iconType) {
            ICON_GALLERY -> showPage(ImagePreviewFragment())
            ICON_LOCATION -> shareLocationLauncher.launch(Intent(requireContext(), ChatSdkShareLocationActivity::class.java))
            // A made-up text_input action goes through handleActions, so the same text sheet opens
            // as for a server action.
            ICON_TEXT -> handleActions(listOf(ChatBaseAction(ACTION_TEXT_INPUT)), ActionOrigin.NO_PROGRESS)
        }
    }

    override fun onMediaItemClicked(data: LocalMediaItemData) {
        attachmentTray?.visibility = View.GONE
        // The tapped photo's uri goes to the preview page as a one-item list under ARG_MEDIA.
        showPage(ImagePreviewFragment().apply { arguments = Bundle().apply { putStringArrayList(ImagePreviewFragment.ARG_MEDIA, arrayListOf(data.uri)) } })
    }

    override fun onActionClicked(data: ErrorStateBannerView.ErrorStateBannerData?) {
        // The banner is hidden before the refetch; connectionErrorLiveData can show it again.
        errorBanner?.visibility = View.GONE
        fetchMessages()
    }

    /**
     * The no-content view's retry fetches the messages again with the same arguments.
     */
    override fun onRetryClicked() = fetchMessages()

    override fun onBottomButtonClicked() {
        // Leaves the screen the way a back press would.
        activity?.onBackPressed()
    }

    override fun submitRecording() {}

    override fun onAudioSubmitted(data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData, conversationId: String?, replyData: String?, quickReplyPillId: Int?) {
        // The saved file path is both the message id and its url, so this message does not get a
        // "local_" id from send.
        activityViewModel?.addMessage(ChatMessageData(data.filePath, "audio", url = data.filePath))
    }

    override fun onTextInputResult(result: String?) {
        // A null or blank result, as from a cancel, adds nothing.
        result?.takeIf { it.isNotBlank() }?.let { send("text", it) }
    }

    override fun onActionInputResult(result: Any?) {}

    override fun onActionSelected(action: ActionItemData?) {
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
    }

    /**
     * The form answer is sent as a plain text message.
     */
    override fun onFormSubmitted(answer: String) = send("text", answer)

    /**
     * Only the selection's summary is sent, as a text message.
     */
    override fun onItemSelectionSubmitted(data: ItemSelectionV2Repo.ItemSelectionV2SubmitData) = send("text", data.summary)

    companion object {
        const val ARG_ORDER_ID = "order_id"
        const val ARG_SOURCE = "source"
        /** The input's icons: the attachment tray and the voice note. */
        const val ICON_ATTACH = "attach"
        const val ICON_AUDIO = "audio"
        /** The tray's icons. */
        const val ICON_GALLERY = "gallery"
        const val ICON_LOCATION = "location"
        const val ICON_TEXT = "text"
        /** The chat's own inputs, by chat action type. */
        const val ACTION_TEXT_INPUT = "text_input"
        const val ACTION_INPUT = "action_input"
        const val ACTION_FORM = "form"
        const val ACTION_ITEM_SELECTION = "item_selection"
        /** How many of the phone's latest photos the tray shows. */
        const val RECENT_PHOTOS = 10
    }
}
