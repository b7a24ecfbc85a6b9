/*
 * Backs a chat screen: its paged message list reads from the local chat table, and a boundary
 * callback fills that table from the message service when the list is empty or scrolled to its
 * end. New rows reach the UI through the same DataSource. Sending a message saves it locally and
 * posts it to the server at the same time, then re-fetches the newest page. The view model also
 * holds the cached template adapter, a text watcher that drives the send button, and a pager
 * listener that asks the view to hide the keyboard. Every network call first awaits the user
 * lookup started in init.
 */
package com.landetro.express.ui.chat

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.viewpager.widget.ViewPager
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.base.BaseAndroidCoroutineViewModel
import com.landetro.express.core.entities.admin.OutputMessage
import com.landetro.express.core.entities.enums.TemplateTypeEnum
import com.landetro.express.database.dao.ChatDao
import com.landetro.express.database.dao.get.MessageTemplateDao
import com.landetro.express.database.entities.dbo.ChatMessage
import com.landetro.express.remote.service.MessageService
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.ui.chat.chatpatterns.ChatPatternsAdapter
import com.landetro.express.ui.chat.chattopic.MessageModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import org.joda.time.DateTime
import timber.log.Timber
import java.util.UUID

class ChatViewModel(application: Application) : BaseAndroidCoroutineViewModel(application) {
    /**
     * Built on the first getChatPatternsAdapter call and reused after that.
     */
    private var chatPatternsAdapter: ChatPatternsAdapter? = null
    /**
     * Each assignment registers the page listener on the new pager and removes it from the
     * previous one, so that returning to page 0 hides the keyboard.
     */
    var viewPager: ViewPager? = null
        set(value) {
            field?.removeOnPageChangeListener(onPageChangeCallback)
            field = value

            if (value != null) {
                value.addOnPageChangeListener(onPageChangeCallback)
            }
        }

    private val onPageChangeCallback = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        // Page 0 is the only page that triggers hideKeyboard, and the flag is never reset to false
        // here. Each set still notifies observers, because LiveData emits on every assignment.
        override fun onPageSelected(position: Int) {
            Timber.d("Page selected $position")

            if (position == 0) {
                hideKeyboard.value = true
            }
        }
    }

    /**
     * Starts false, so the send button stays disabled until ChatTextWatcher sees non-blank text.
     */
    private val sendButtonState = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val messageTemplate = MutableLiveData<String>().apply {
        value = ""
    }
    private val scrollToFirstPosition = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val hideKeyboard = MutableLiveData<Boolean>().apply {
        value = false
    }

    val emptyTextButtonObserver: LiveData<Boolean> = sendButtonState
    val messageTemplateObserver: LiveData<String> = messageTemplate
    val hideKeyboardObserver: LiveData<Boolean> = hideKeyboard
    /**
     * Created without locking on first access, so that access should come from a single thread.
     */
    val emptyTextTextWatcher: TextWatcher by lazy(LazyThreadSafetyMode.NONE) { ChatTextWatcher() }
    val scrollToFirstPositionObserver: LiveData<Boolean> = scrollToFirstPosition
    val messages: LiveData<PagedList<MessageModel>>

    private val messageTemplateDao: MessageTemplateDao
    private val chatDao: ChatDao
    private val messageService: MessageService
    /**
     * Holds the solution name, a Basic auth header and the current user's id. Only the id is read
     * in this class.
     */
    private val userInfo: Deferred<Triple<String, String, UUID>>

    init {
        val context = application.applicationContext
        val appBase = LandetroExpressAppBase.getLandetroExpressAppBase(context)
        messageTemplateDao = appBase.graph.db.messageTemplateDao
        chatDao = appBase.graph.db.chatDao()
        messageService = appBase.graph.messageService
        // Starts on IO as soon as the view model is built. If no user matches the stored user
        // name, the !! below throws, and every await of userInfo rethrows that exception.
        userInfo = async(Dispatchers.IO) {
            val userCredentials =
                UserCredentialRepositoryImpl(context)
                    .getUserCredential()

            val currentUser = appBase
                .graph
                .db
                .userDaoGetQueries
                .getCurrentUserByUserName(userCredentials.userName)

            Triple(userCredentials.solutionName, Credentials.basic(userCredentials.userName, userCredentials.password), currentUser!!.id)
        }

        // Room pages are 40 rows. Once the list is within 50 items of its end, Paging loads more
        // and eventually calls onItemAtEndLoaded.
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(40)
            .setPrefetchDistance(50)
            .build()

        val factory: DataSource.Factory<Int, MessageModel> =
            chatDao
                .getMessages()
                .map {
                    MessageModel(
                        it.id,
                        it.content,
                        it.creationDate.toLocalDateTime()
                    )
                }

        // The boundary callback only writes to the database. The list changes because Room
        // invalidates the DataSource after each insert.
        messages = factory.toLiveData(
            config = pagedListConfig,
            boundaryCallback = ListCallback()
        )
    }

    fun getChatPatternsAdapter(updateUI: (chatPatternsAdapter: ChatPatternsAdapter) -> Unit) {
        // The cached adapter is returned at once. Otherwise the DISPATCHER templates are loaded
        // off the main thread and the adapter is built with this view model.
        launch(Dispatchers.Main) {
            if (chatPatternsAdapter != null) {
                updateUI(chatPatternsAdapter!!)
            } else {
                val dispatchersPatterns =
                    withContext(Dispatchers.Default) {
                        messageTemplateDao.getMessageTemplateByTypeId(TemplateTypeEnum.DISPATCHER)
                    }

                chatPatternsAdapter = ChatPatternsAdapter(dispatchersPatterns, this@ChatViewModel)

                updateUI(chatPatternsAdapter!!)
            }
        }
    }

    fun sendMessage(message: String) {
        // The same random UUID goes into the local row and the outgoing OutputMessage, so both
        // copies share one id.
        launch(Dispatchers.IO) {
            val (_, _, senderId) = userInfo.await()

            try {
                val chatMessage = ChatMessage(
                    UUID.randomUUID(),
                    message,
                    DateTime.now()
                )

                // The local insert runs alongside the network send. It is awaited first, so the
                // scroll request below comes after the new row exists.
                val saveToDb = async {
                    chatDao.insertMessages(listOf(chatMessage))
                }

                val sendMessage = messageService.sendMessagesAsync(
                    listOf(
                        OutputMessage(
                            chatMessage.id,
                            senderId,
                            message
                        )
                    )
                )

                saveToDb.await()

                scrollToFirstPosition.postValue(true)

                // Re-fetches the first TAKE (100) messages from offset SKIP (0) once the server
                // has accepted the send.
                sendMessage.await()
                val getMessages =
                    messageService
                        .fetchMessagesAsync(senderId.toString(), SKIP, TAKE)
                        .await()

                val fetchedMessages =
                    getMessages.map {
                        ChatMessage(it.id, it.content, it.createDate)
                    }

                chatDao.insertMessages(fetchedMessages)
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                // Runs even when a step above throws, so the list is asked to scroll to the top
                // twice on success and once on failure.
                scrollToFirstPosition.postValue(true)
            }
        }
    }

    /**
     * Blank templates are ignored. Otherwise the text is published and the pager moves to page 1
     * with animation.
     */
    fun setPattern(pattern: String) {
        if (pattern.isBlank()) {
            return
        }

        messageTemplate.value = pattern
        viewPager?.setCurrentItem(1, true)
    }

    /**
     * Updates sendButtonState only when the text switches between blank and non-blank. For
     * example, typing "a" then "b" sets it once, to true. It assigns value directly, so it must
     * run on the main thread.
     */
    private inner class ChatTextWatcher : TextWatcher {
        private var isActive = sendButtonState.value ?: false
        private var tmp: Boolean = false

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        @Synchronized
        override fun afterTextChanged(s: Editable?) {
            tmp = s != null && !s.isBlank()

            if (isActive == tmp) {
                return
            }

            isActive = tmp
            sendButtonState.value = isActive
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
    }

    /**
     * Pages through the server by offset. An empty database loads offset SKIP, and each
     * end-of-list event moves currentSkip forward by TAKE: 100, then 200, and so on.
     */
    private inner class ListCallback : PagedList.BoundaryCallback<MessageModel>() {
        @Volatile
        private var currentSkip: Int = 0
        private val mutex = Any()

        override fun onZeroItemsLoaded() {
            super.onZeroItemsLoaded()

            launch(Dispatchers.IO) {
                try {
                    val result = makeFetchRequest(SKIP)

                    chatDao.insertMessages(result)
                } catch (ex: Exception) {
                    Timber.w(ex)
                }
            }
        }

        override fun onItemAtEndLoaded(itemAtEnd: MessageModel) {
            Timber.v("onItemAtEndLoaded")

            launch(Dispatchers.IO) {
                try {
                    // The lock gives concurrent end-of-list callbacks distinct offsets.
                    val skip = synchronized(mutex) {
                        if (currentSkip < 0) {
                            SKIP
                        } else {
                            currentSkip += TAKE
                            currentSkip
                        }
                    }

                    val result = makeFetchRequest(skip)

                    // An empty page inserts nothing, but the offset has already advanced.
                    if (result.size > 0) {
                        chatDao.insertMessages(result)
                    }
                } catch (ex: java.lang.Exception) {
                    Timber.w(ex)
                }
            }
        }

        override fun onItemAtFrontLoaded(itemAtFront: MessageModel) {
            Timber.v("onItemAtFrontLoaded")
        }

        /**
         * Waits for the user id, then requests TAKE messages starting at skip and converts them to
         * database rows.
         */
        private suspend fun makeFetchRequest(skip: Int): List<ChatMessage> {
            val (_, _, senderId) = userInfo.await()

            return messageService
                .fetchMessagesAsync(senderId.toString(), skip, TAKE)
                .await()
                .map { ChatMessage(it.id, it.content, it.createDate) }
        }
    }

    /**
     * SKIP is the offset of the newest page and TAKE is the server page size used by every fetch.
     */
    companion object {
        @Deprecated("Функционал в разработке")
        const val SKIP = 0

        @Deprecated("Функционал в разработке")
        const val TAKE = 100
    }
}
