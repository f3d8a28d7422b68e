/*
 * One class that plays many small roles, chosen by the integer a, with b holding that role's
 * object: menu and popup callbacks, a ContentInfo or its builder, a flat header name/value list, a
 * thread pool, a reply channel, or an app context used for toasts, package info, the signing
 * digest and a network check. Each method casts b to the type its role expects, so calling a
 * method that belongs to another role throws ClassCastException. The constructors set a and b
 * together.
 */
package androidx.lifecycle

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.ContentInfo
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.ActionMenuView
import androidx.emoji2.text.ReplyChannel
import androidx.profileinstaller.ProfileInstallReceiver

import app.core.ActionRunnable
import app.playback.VpnNetworkCallback

import com.google.android.material.behavior.SwipeDismissBehavior
import com.dramevel.BuildAppHomeActivity

import access.LegacyNodeProvider
import access.ModernNodeProvider
import access.NodeInfo
import access.ViewCommand
import dismiss.DismissListener
import compat.ContentBuilder
import compat.ContentPayload
import compat.ContentSource
import compat.ViewHelpers
import config.AppConstants
import content.ContentInfoHelper
import http.HeaderSet
import input.InputContentApi25
import kotlin.jvm.internal.Intrinsics
import menu.CascadingPopup
import menu.HoverRunnable
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.NestedMenu
import menu.PopupEntry
import menu.PresenterCallback
import pool.IdleResourcePool
import profile.ResultCallback
import runtime.CallbackFlag
import scheduling.TaskScheduler
import strings.StringDecoder
import tasks.TaskListener
import text.StringUtils
import threads.PoolThreadFactory
import ui.AppContext
import widget.ActionPresenter
import widget.HoverListener
import widget.ItemClickListener
import widget.MenuItemClickHandler
import widget.ToolbarCallbacks

import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

class MultiRoleHelper(@JvmField val a: Int, @JvmField var b: Any?) : TaskListener, MenuItemClickHandler,
    PresenterCallback, MenuCallback, HoverListener, ContentBuilder, ContentSource, ResultCallback,
    ViewCommand {
    /**
     * b stays null until a caller sets it.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 17: b is a reply channel built on the activity's WebView.
     */
    constructor(activity: BuildAppHomeActivity?, view: WebView?) : this(17, null) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        b = ReplyChannel(activity as Context?, view)
    }

    /**
     * Kind 14: b is the app context that A, D, y and z read.
     */
    constructor(appContext: AppContext?) : this(14, null) {
        StringDecoder.decode("")
        b = appContext
    }

    /**
     * Kind 29: the edit text is wrapped in a ReplyChannel, whose b slot keeps it.
     */
    constructor(editText: EditText?) : this(29, ReplyChannel(editText))
    constructor(
        menu: Int
    ) : this(menu, null) {
        // The switch runs after this(menu, null) and replaces b. For example, 20 gives a list with
        // room for ten header pairs, because u uses two slots per header. Any value other than 19,
        // 20 or 25 gets a node provider chosen by API level, the modern one from O on.
        when (menu) {
            20 -> b = ArrayList<Any?>(20)
            25 -> b = LinkedHashSet<Any?>()
            19 -> {
                val timeUnit: TimeUnit = TimeUnit.MINUTES
                // The pool is built on the shared scheduler with minutes as its time unit.
                b = IdleResourcePool(TaskScheduler.shared, timeUnit)
            }

            else -> b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ModernNodeProvider(this) else LegacyNodeProvider(this)
        }
    }

    /**
     * Kind 21: from API 25 (N_MR1) InputContentApi25 holds the three values; below that,
     * LocationTaskHandler's plain fields hold them.
     */
    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) : this(21, null) {
        b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            InputContentApi25(contentUri, description, linkUri)
        } else {
            LocationTaskHandler(contentUri, description, linkUri, 8)
        }
    }

    /**
     * Kind 23: a cached pool with no core threads, no practical maximum and a SynchronousQueue.
     * Each task reuses an idle thread or starts a new one, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: PoolThreadFactory?) : this(
        23, ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    )

    /**
     * Kind 13: b is the ContentInfo itself; !! fails on null at construction rather than at first
     * use.
     */
    constructor(contentInfo: ContentInfo?) : this(13, contentInfo!!)
    /**
     * Kind 12: b is a ContentInfo builder; b, d and t set fields on it, and m builds the result.
     */
    constructor(clip: ClipData?, flags: Int) : this(
        12, ContentInfoHelper.newBuilder(
            clip, flags
        )
    )

    /**
     * Closing a submenu first closes the whole menu tree from its root; then the presenter's
     * callback, if any, gets the notice.
     */
    override fun a(menu: MenuModel?, closing: Boolean) {
        if (menu is NestedMenu) {
            menu.parent.root().close(false)
        }
        // !! requires b to be an ActionPresenter; the callback itself may be absent.
        val callback = (b as ActionPresenter?)!!.callback
        callback?.a(menu, closing)
    }

    override fun b(bundle: Bundle?) {
        ContentInfoHelper.setExtras(b as ContentInfo.Builder, bundle)
    }

    override fun c(code: Int) {
    }

    override fun d(uri: Uri?) {
        ContentInfoHelper.setLinkUri(b as ContentInfo.Builder, uri)
    }

    /**
     * e, h, q and r all read the kind 13 ContentInfo directly: its source, clip, flags, or the
     * object itself.
     */
    override fun e(): Int {
        return (b as ContentInfo?)!!.source
    }

    /**
     * Posts ActionRunnable kind 4, which runs HomeStartupRunnable step 5, through the host
     * activity, while i posts on the activity itself.
     */
    override fun f() {
        val constants_general: Int = AppConstants.mode
        StringDecoder.decode("")
        val activity: BuildAppHomeActivity = (b as BuildAppHomeActivity?)!!
        activity.hostActivity.runOnUiThread(ActionRunnable(activity, 4))
    }

    override fun g(menu: MenuModel?) {
        val callbacks: ToolbarCallbacks? = (b as ActionMenuView?)!!.u
        callbacks?.g(menu)
    }

    override fun h(): ClipData {
        return (b as ContentInfo?)!!.clip
    }

    /**
     * Posts kind 5, which ActionRunnable turns into HomeStartupRunnable step 6.
     */
    override fun i() {
        val constants_general: Int = AppConstants.mode
        StringDecoder.decode("")
        val activity: BuildAppHomeActivity = (b as BuildAppHomeActivity?)!!
        activity.runOnUiThread(ActionRunnable(activity, 5))
    }

    /**
     * Hover over an item: pending hover posts are cancelled, then the popup entry showing this
     * menu is found by identity. If no entry shows it, nothing is posted.
     */
    override fun j(menu: MenuModel?, item: MenuEntry?) {
        val popup =
            b as CascadingPopup?
        popup!!.handler.removeCallbacksAndMessages(null)
        val arrayList: ArrayList<*> = popup.entries
        val size = arrayList.size
        var i = -1
        for (index in 0 until size) {
            if (menu === (arrayList[index] as PopupEntry).menu) {
                i = index
                break
            }
        }
        if (i == -1) {
            return
        }
        // The entry after the match, or null when the match is last; for example, a list of 3 with
        // the match at index 2 gives null.
        val next: PopupEntry? =
            if (i + 1 < arrayList.size) arrayList[i + 1] as PopupEntry? else null
        // Using menu as the token lets p cancel exactly this post; it runs 200 ms after now on the
        // uptime clock.
        popup.handler.postAtTime(
            HoverRunnable(this, next, item, menu),
            menu,
            SystemClock.uptimeMillis() + 200
        )
    }

    /**
     * Swipe-dismiss action: if v accepts the view, moves it one full width off screen, makes it
     * transparent and notifies the listener; otherwise returns false and changes nothing.
     */
    override fun k(view: View?): Boolean {
        val swipeDismissBehavior: SwipeDismissBehavior<*> =
            b as SwipeDismissBehavior<*>
        if (!swipeDismissBehavior.v(view)) {
            return false
        }
        val isRtl: Boolean
        val viewCache: WeakHashMap<*, *> = ViewHelpers.viewCache
        // 1 is View.LAYOUT_DIRECTION_RTL.
        isRtl = view!!.layoutDirection == 1
        // The view moves left (negative width) when e is 0 in RTL or e is 1 in LTR, and right in
        // every other case; for example, e 0 in LTR with width 300 shifts it by +300.
        view.offsetLeftAndRight(if (swipeDismissBehavior.e == 0 && isRtl || swipeDismissBehavior.e == 1 && !isRtl) -view.width else view.width)
        view.alpha = 0.0f
        val listener: DismissListener? = swipeDismissBehavior.b
        listener?.onDismiss(view)
        return true
    }

    /**
     * Submenu opened: returns false for the presenter's own root menu. Any other menu must be a
     * NestedMenu, and the answer comes from the presenter callback, or false when none is set.
     */
    override fun l(menu: MenuModel?): Boolean {
        val presenter =
            b as ActionPresenter?
        if (menu === presenter!!.menu) {
            return false
        }
        (menu as NestedMenu).item.javaClass
        presenter.javaClass
        val callback: PresenterCallback? = presenter.callback
        return callback?.l(menu) ?: false
    }

    /**
     * Builds the ContentInfo and wraps it in a new kind 13 helper inside the payload.
     */
    override fun m(): ContentPayload {
        return ContentPayload(MultiRoleHelper((b as ContentInfo.Builder?)!!.build()))
    }

    /**
     * Stores the result code on the receiver held in b; for codes 6 to 8, data must be a Throwable
     * or the cast fails.
     */
    override fun n(
        code: Int, data: Serializable?
    ) {
        when (code) {
            6, 7, 8 -> {
                val error: Throwable? = data as Throwable?
            }
        }
        (b as ProfileInstallReceiver?)!!.resultCode = code
    }

    /**
     * Returns false, leaving the click unconsumed, when no item-click listener is set or the
     * toolbar's menu host has no providers.
     */
    override fun o(menu: MenuModel?, item: MenuItem?): Boolean {
        val listener: ItemClickListener? =
            (b as ActionMenuView?)!!.z
        if (listener != null) {
            val callbacks: ToolbarCallbacks = listener as ToolbarCallbacks
            val toolbar = callbacks.toolbar
            val iterator: Iterator<*> = (toolbar.menuHost.providers as CopyOnWriteArrayList<*>).iterator()
            if (iterator.hasNext()) {
                throw androidx.activity.FailureHelpers.d(iterator)
            }
        }
        return false
    }

    /**
     * Cancels only the hover that j posted with this menu as its token.
     */
    override fun p(menu: MenuModel?, item: MenuEntry?) {
        (b as CascadingPopup?)!!.handler.removeCallbacksAndMessages(menu)
    }

    override fun q(): Int {
        return (b as ContentInfo?)!!.flags
    }

    override fun r(): ContentInfo {
        return b as ContentInfo
    }

    override fun s(code: Int) {
    }

    override fun t(flags: Int) {
        ContentInfoHelper.setFlags(b as ContentInfo.Builder, flags)
    }

    /**
     * Only kind 13 has its own text, which shows the wrapped ContentInfo.
     */
    override fun toString(): String {
        when (a) {
            13 -> return "ContentInfoCompat{" + (b as ContentInfo?) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Kind 20 header list: the name and the value from StringUtils.trim go into adjacent slots, so
     * entry k sits at indices 2k and 2k+1. A repeated name adds another pair.
     */
    fun u(name: String, value: String) {
        val arrayList: ArrayList<String?> = b as ArrayList<String?>
        arrayList.add(name)
        arrayList.add(StringUtils.trim(value).toString())
    }

    /**
     * Copies the flat list into a new array, so later u or C calls do not change the array handed
     * to HeaderSet.
     */
    fun v(): HeaderSet {
        val strArr = (b as ArrayList<String>?)!!
            .toTypedArray<String>()
        return HeaderSet(strArr)
    }

    /**
     * Kind 14 network check: registers a callback for any network, then passes the current active
     * network into it directly so the flag is set at once. The result is the flag's state right
     * after that call.
     */
    fun A(): Boolean {
        val callbackFlag: CallbackFlag = CallbackFlag()
        val serviceName = StringDecoder.decode("")
        val connectivityManager: ConnectivityManager =
            (b as AppContext?)!!.getSystemService(serviceName) as ConnectivityManager
        val callback = VpnNetworkCallback(connectivityManager, callbackFlag)
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            callback
        )
        // With no active network, onAvailable is not called here, and the result is whatever the
        // flag already holds.
        connectivityManager.activeNetwork?.let { callback.onAvailable(it) }
        return callbackFlag.state
    }

    fun B(
        virtualViewId: Int, action: Int, arguments: Bundle?
    ): Boolean {
        return false
    }

    // Entries are stored as name/value pairs, so matches remove two slots.
    fun C(name: String) {
        var i: Int = 0
        val headers = b as ArrayList<Any?>
        while (i < headers.size) {
            if (name.equals(headers[i] as String?, ignoreCase = true)) {
                headers.removeAt(i)
                headers.removeAt(i)
                // Stepping back 2 cancels the += 2, so the pair that shifted into i is checked
                // too. Example [A,1,B,2,a,3] with "a": index 0 is removed, giving [B,2,a,3]; index
                // 0 is checked again, then the pair at index 2 is removed, leaving [B,2].
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Kind 14: shows a short toast centred on screen; a null context fails the parameter check
     * with NullPointerException.
     */
    fun D(message: String?) {
        StringDecoder.decode("")
        val appContext: AppContext? = b as AppContext?
        Intrinsics.checkNotNullParameter(appContext, StringDecoder.decode(""))
        StringDecoder.decode("")
        val toast = Toast.makeText(
            appContext, message, Toast.LENGTH_SHORT
        )
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun w(id2: Int): NodeInfo? {
        return null
    }

    fun x(id2: Int): NodeInfo? {
        return null
    }

    /**
     * This app's own package info as JSON: label, package name, version name and version code,
     * each under its key. NameNotFoundException gives an empty object instead of an error.
     */
    @Throws(JSONException::class)
    fun y(): JSONObject {
        try {
            val appContext = b as AppContext?
            val packageManager =
                appContext!!.packageManager.getPackageInfo(appContext.packageName, 0)
            val appName =
                packageManager.applicationInfo!!.loadLabel(appContext.packageManager)
                    .toString()
            val packageName = packageManager.packageName
            val versionName = packageManager.versionName
            val versionCode = packageManager.versionCode
            val jSONObject = JSONObject()
            jSONObject.put(StringDecoder.decode(""), appName)
            jSONObject.put(StringDecoder.decode(""), packageName)
            jSONObject.put(StringDecoder.decode(""), versionName)
            jSONObject.put(StringDecoder.decode(""), versionCode)
            return jSONObject
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            nameNotFoundException.printStackTrace()
            return JSONObject()
        }
    }

    /**
     * Hex digest of the first signing certificate, two lowercase hex digits per byte; either
     * lookup failure returns an empty string.
     */
    fun z(): String {
        try {
            val appContext = b as AppContext?
            val bArr: ByteArray = appContext!!.packageManager.getPackageInfo(
                appContext.packageName, PackageManager.GET_SIGNATURES
            ).signatures!![0].toByteArray()
            val messageDigest = MessageDigest.getInstance(StringDecoder.decode("")).digest(
                bArr
            )
            val sb = StringBuilder()
            val digestBytes = messageDigest
            val count = digestBytes.size
            for (index in 0 until count) {
                val byteValue = digestBytes[index]
                // Masking with 255 maps negative bytes to 0..255. For example, byte -1 gives "ff"
                // and byte 10 gives "a", which the zero pad below turns into "0a".
                val hexString = Integer.toHexString(byteValue.toInt() and 255)
                if (hexString.length == 1) {
                    sb.append('0')
                }
                sb.append(hexString)
            }
            val signature = sb.toString()
            return signature
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            nameNotFoundException.printStackTrace()
            return ""
        } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace()
            return ""
        }
    }
}
