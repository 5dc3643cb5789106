/*
 * Runs one of many unrelated small jobs chosen by tag, casting the operands c and b to whatever
 * types that branch expects, so a mismatched operand fails at its cast. Most branches act once and
 * return. The default branch instead drains a LimitedQueue, storing each next task back into b so
 * the same instance can be re-dispatched to continue where it stopped. Tags 13 and 16 delegate to
 * private helpers, and toString gives tag 18 its own description.
 */
package android.support.v4.media

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.Process
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import android.view.View

import androidx.appcompat.widget.OverflowPopup
import androidx.appcompat.widget.OverflowPresenter
import androidx.work.LogAndProviderHelper
import androidx.work.RetryResult
import androidx.work.impl.workers.ConstraintTrackingWorker

import app.strings.ValueHolder

import com.github.barteksc.pdfviewer.PDFView

import common.GuavaHelpers
import common.Helpers
import connectivity.NetworkMonitor
import connectivity.NetworkReceiver
import contexts.EmptyContext
import controllers.ConstraintController
import dispatch.CancellableTask
import dispatch.Dispatcher
import errors.ErrorHandling
import futures.PendingResult
import futures.ResultCallback
import limiting.LimitedQueue
import loading.BackgroundTask
import maindispatch.HandlerDispatcher
import menu.PopupHelper
import pdferrors.PageRenderException
import pdfparts.PagePart
import pdfrender.RenderHandler
import pool.PoolThreadFactory
import recreation.LifecycleWatcher
import recreation.Recreator
import scheduling.DelayedWorkRunner
import serial.SerialTaskQueue
import tabs.CallbackWrapper
import tabs.SessionHolder
import threading.ThrowableStrategy
import tools.PendingTask
import trackers.NetworkStateCallback
import trackers.StateTracker
import tuning.AdjustableLimit
import tuning.LimitIncrease
import workmodel.WorkEntry

import java.lang.reflect.Method
import java.util.Objects
import java.util.PriorityQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.logging.Level

/**
 * Runnable that multiplexes many small jobs on the tag; c and b are the job's two operands, and
 * only the default branch reassigns b.
 */
class TaggedRunnable(
    @JvmField val tag: Int,
    @JvmField val c: Any?,
    @JvmField var b: Any?
) : Runnable {

    /**
     * Takes the operands in (b, c, tag) order and forwards them to the primary (tag, c, b) order,
     * so either call order builds the same object.
     */
    constructor(b: Any?, c: Any?, tag: Int) : this(tag, c, b)

    override fun run() {
        when (tag) {
            0 -> {
                // Helpers.fail never returns
                if (!MediaBrowserFlags.DEBUG) {
                    Helpers.fail(c)
                }
                Objects.toString(b as ComponentName?)
                toString()
                Helpers.fail(c)
            }
            1 -> {
                val presenter = c as OverflowPresenter
                val menuModel = presenter.menu
                if (menuModel != null && (menuModel.callback != null)) {
                    menuModel.callback!!.onModeChange(menuModel)
                }
                val w = presenter.menuView as View?
                if (w != null && w.windowToken != null) {
                    val popup: PopupHelper = b as OverflowPopup
                    // opened becomes 1 when the popup was already showing or was just shown; a
                    // hidden popup with no anchor leaves it 0, so overflowPopup is stored only for
                    // a popup that is actually showing.
                    var opened: Int
                    if (popup.isShowing()) {
                        opened = 1
                    } else {
                        opened = 0
                        if (popup.anchor != null) {
                            popup.show(0, 0, false, false)
                            opened = 1
                        }
                    }
                    if (opened == 1) {
                        presenter.overflowPopup = b as OverflowPopup
                    }
                }
                // The posted open runnable is cleared on every run, even when the view has no window token.
                presenter.postedOpenRunnable = null
            }
            3 -> {
                val token = (c as SessionHolder).token
                // The extras may be null; a RemoteException from the callback is logged and
                // dropped rather than propagated.
                val extras = b as Bundle?
                try {
                    (token.b as CallbackWrapper).callback.sendExtras(extras)
                } catch (e: RemoteException) {
                    Log.e("CustomTabsSessionToken", "RemoteException during ICustomTabsCallback transaction")
                }
            }
            4 -> {
                (b as LifecycleWatcher).token = c
            }
            5 -> {
                (b as Application).unregisterActivityLifecycleCallbacks(c as LifecycleWatcher?)
            }
            6 -> {
                try {
                    val method: Method? = Recreator.stopWithReason
                    if (method != null) {
                        // Prefers stopWithReason with a reason string and falls back to stop
                        // without one when stopWithReason is null.
                        method.invoke(b, c, false, "AppCompat recreation")
                    } else {
                        Recreator.stop.invoke(b, c, false)
                    }
                } catch (e: RuntimeException) {
                    // Only an exact RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other RuntimeExceptions are dropped here without
                    // logging, while any other Throwable is logged below.
                    if (e::class.java == RuntimeException::class.java && e.message != null) {
                        if (e.message!!.startsWith("Unable to stop")) {
                            throw e // Looks like we failed to stop the activity!
                        }
                    }
                } catch (throwable: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable)
                }
            }
            7 -> {
                val task = c as BackgroundTask
                val data = b
                // The cancelled flag is read once, so the data is reported as either cancelled or
                // complete, never both, and status becomes 3 in either case.
                if (task.cancelled.get()) {
                    task.owner.dispatchOnCancelled(task, data)
                } else {
                    task.owner.dispatchOnLoadComplete(task, data)
                }
                task.status = 3
            }
            8 -> {
                c as PendingTask
                throw NullPointerException()
            }
            9 -> {
                try {
                    (b as Runnable).run()
                } catch (e: Throwable) {
                    Helpers.fail(c)
                }
                Helpers.fail(c)
            }
            10 -> {
                LogAndProviderHelper.get().debug(DelayedWorkRunner.TAG, String.format("Scheduling work %s", (b as WorkEntry).id))
                (c as DelayedWorkRunner).scheduler.schedule(b as WorkEntry)
            }
            11 -> {
                for (controller in b as List<ConstraintController>) {
                    // The tracker's state is read afresh for each controller, stored as its
                    // currentValue and passed with that controller's own callback.
                    val value = (c as StateTracker).state
                    controller.currentValue = value
                    controller.updateCallback(controller.callback, value)
                }
            }
            12 -> {
                // The finally lets the serial queue schedule its next task even when this one
                // throws, so one failing task does not stall the rest; the exception still
                // propagates.
                try {
                    (c as Runnable).run()
                } finally {
                    (b as SerialTaskQueue).scheduleNext()
                }
            }
            13 -> {
                completeConstraintWork()
            }
            14 -> {
                Process.setThreadPriority(10)
                (b as Runnable).run()
            }
            15 -> {
                val factory = c as PoolThreadFactory
                // When the factory forbids network use, a StrictMode policy on this thread makes
                // any network access there end the process.
                if (factory.preventNetwork) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                try {
                    (b as Runnable).run()
                } catch (t: Throwable) {
                    // 10 ignores the throwable, 11 logs it, anything else rethrows it
                    when ((factory.strategy as ThrowableStrategy).mode) {
                        10 -> {
                        }
                        11 -> {
                            if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                                Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                            }
                        }
                        else -> {
                            throw RuntimeException("Request threw uncaught throwable", t)
                        }
                    }
                }
            }
            16 -> {
                onPagePartRendered()
            }
            17 -> {
                val pdfView: PDFView = (c as RenderHandler).pdfView
                val error = b as PageRenderException
                val listeners = pdfView.F
                error.cause
                listeners!!
                Log.e("PDFView", "Cannot open page " + error.page, error.cause)
            }
            18 -> {
                val value: Any?
                try {
                    // Hands the completed future's value to the callback; an ExecutionException is
                    // unwrapped to its cause, RuntimeExceptions and Errors are passed as they are,
                    // and each return keeps onSuccess from also running after a failure.
                    value = GuavaHelpers.getDone(b as Future<*>?)
                } catch (e: ExecutionException) {
                    (c as ResultCallback).onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    (c as ResultCallback).onFailure(e)
                    return
                } catch (t: Error) {
                    (c as ResultCallback).onFailure(t)
                    return
                }
                (c as ResultCallback).onSuccess(value)
            }
            19 -> {
                (c as NetworkMonitor).connectivityManager
                    .unregisterNetworkCallback(b as NetworkStateCallback)
            }
            20 -> {
                (c as NetworkMonitor).context
                    .unregisterReceiver(b as NetworkReceiver?)
            }
            21 -> {
                val delta = b as LimitIncrease
                val prev = delta.current
                // Doubles the current value, e.g. prev 8 gives 16; if 2 * prev overflows to a
                // negative number, max keeps prev. The write and the log happen only if no other
                // thread changed the value since prev was read, so concurrent increases from one
                // prev log once.
                val updated = Math.max(2L * prev, prev)
                val limit = delta.limit
                if (limit.value.compareAndSet(prev, updated)) {
                    AdjustableLimit.logger.log(
                        Level.WARNING,
                        "Increased {0} to {1}",
                        arrayOf<Any?>(limit.name, updated)
                    )
                }
            }
            // Tags 22 and 23 both resume a CancellableTask on a dispatcher, with roles swapped: 22
            // resumes c on b, 23 resumes b on c.
            22 -> {
                (c as CancellableTask).resumeOn(b as Dispatcher?)
            }
            23 -> {
                (b as CancellableTask).resumeOn(c as HandlerDispatcher?)
            }
            else -> {
                var count = 0
                var queue: LimitedQueue
                // After 16 tasks, hand the worker back to the dispatcher if it needs a dispatch
                do {
                    try {
                        (b as Runnable).run()
                    } catch (e: Throwable) {
                        // A throwing task goes to the error handler and the loop continues, so one
                        // failure does not stop the queue.
                        ErrorHandling.handle(EmptyContext.INSTANCE, e)
                    }
                    queue = c as LimitedQueue
                    // Each next task replaces b, so a later dispatch resumes from that task; a
                    // null next task ends the run.
                    val task = queue.nextTask() ?: return
                    b = task
                } while (++count < 16 || !queue.dispatcher.isDispatchNeeded(queue))
                queue.dispatcher.dispatch(queue, this)
            }
        }
    }

    override fun toString(): String {
        // For tag 18 a new ValueHolder is linked after the helper's current tail, tail is moved to
        // it and the callback is stored in it, so the callback appears in the description; other
        // tags use the default.
        if (tag == 18) {
            val helper = GuavaHelpers.toStringHelper(this)
            val callback = c as ResultCallback
            val holder = ValueHolder(null as Any?)
            (helper.tail as ValueHolder).next = holder
            helper.tail = holder
            holder.value = callback
            return helper.toString()
        }
        return super.toString()
    }

    private fun completeConstraintWork() {
        // Under a lock on the worker's field b, the worker's flag c chooses between passing a new
        // RetryResult to d.h and passing b to d.j, so the check and the call happen together with
        // respect to any other block synchronized on that object.
        synchronized((c as ConstraintTrackingWorker).b) {
            if ((c as ConstraintTrackingWorker).c) {
                (c as ConstraintTrackingWorker).d.h(RetryResult())
            } else {
                (c as ConstraintTrackingWorker).d.j(b as PendingResult?)
            }
        }
    }

    private fun onPagePartRendered() {
        val pdfView: PDFView = (c as RenderHandler).pdfView
        val part = b as PagePart
        // A state of 2 is advanced to 3 by the first part rendered while it is 2; thumbnail parts
        // go to d.b, other parts are offered to the cache's PriorityQueue under the lock after
        // cache.d(), and invalidate then requests a redraw.
        if (pdfView.e0 == 2) {
            pdfView.e0 = 3
            val listeners = pdfView.F
            val pagesCount = pdfView.v.c
            listeners!!
        }
        if (part.thumbnail) {
            pdfView.d.b(part)
        } else {
            val cache = pdfView.d
            synchronized(cache.d) {
                cache.d()
                (cache.b as PriorityQueue<Any?>).offer(part)
            }
        }
        pdfView.invalidate()
    }
}
