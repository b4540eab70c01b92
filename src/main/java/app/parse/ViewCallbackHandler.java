/*
 * Groups several unrelated callbacks in one class, chosen by which constructor builds the
 * instance. Each constructor sets kind, decides what target holds and sets how running starts.
 * Each method casts target to the type it expects, so calling a method on an instance built for
 * another kind can fail with ClassCastException or NullPointerException. Two static slots hold a
 * lazily created default instance and the instance whose receiver unregisterReceiver removes.
 */
package app.parse;

import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.m_2;

import app.account.BundleKeys;
import binding.ItemBinder;

import com.google.android.gms.dynamite.DynamiteModule$LoadingException;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.gj;
import com.google.android.gms.internal.ads.s8_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h2.f0_2;

import h4.e0_2;
import h4.h0_2;

import i.m0_2;

import menu.a0_2;
import menu.p_2;
import menu.z_2;

import n8.i0_2;

import o9.d_2;

import u0.i2_2;
import u0.k2_2;

import java.util.ArrayList;

public final class ViewCallbackHandler implements a0_2, i0_2 {
    /**
     * Created once by getDefault with kind 0, a null target and running false.
     */
    public static ViewCallbackHandler defaultInstance;
    /**
     * unregisterReceiver reads this without a null check, so it must hold an instance whose target
     * is a BroadcastReceiver or null before that call; nothing in this class assigns it.
     */
    public static ViewCallbackHandler receiverInstance;

    /**
     * Depending on the constructor, this holds a Handler, a plain lock object, JobParameters, an
     * m0_2, the logger loaded by the Context constructors, a BottomSheetBehavior, or nothing.
     */
    public Object target;
    /**
     * Serves as a reentrancy flag in dispatchOrPost and c, a load-success flag in the Context
     * constructors, and the gesture-inset switch in j.
     */
    public boolean running;
    public final int kind;

    /**
     * The second argument is ignored: target stays null and running stays false.
     */
    public ViewCallbackHandler(int kind, int i) {
        this.kind = kind;
    }

    /**
     * Kind 3 gets a plain Object as target and kind 6 gets no target; any other kind gets a
     * main-looper Handler, which is the only target dispatchOrPost can post to.
     */
    public ViewCallbackHandler(int i) {
        this.kind = i;
        if(i!=3){
            if(i!=6){
                this.target = new Handler(Looper.getMainLooper(), new h0_2(0));
            }else{
                this.running = false;
            }
        }else{
            this.target = new Object();
            this.running = false;
        }
    }

    /**
     * ScheduledJobRunner builds this kind to pass the job's parameters to its completion callback.
     */
    public ViewCallbackHandler(JobParameters jobParameters) {
        this.kind = 7;
        d_2.i(jobParameters, "jobParameters");
        this.target = jobParameters;
        this.running = false;
    }
    /**
     * c and k use this target, and its b field receives the panel-closed and menu-opened calls.
     */
    public ViewCallbackHandler(m0_2 windowCallbackHolder) {
        this.kind = 1;
        this.target = windowCallbackHolder;
    }

    /**
     * Loads the logger only when the flag read through bl.a() is true; otherwise target stays null
     * and running stays false.
     */
    public ViewCallbackHandler(Context context) {
        this.kind = 4;
        fn.a(context);
        dn clearcutFlag = fn.Z2;
        bl flags = bl.a();
        if (((Boolean) flags.f.a(clearcutFlag)).booleanValue()) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                d7.e_2 module = d7.e_2.c(context, d7.e_2.b, "com.google.android.gms.ads.dynamite");
                this.target = fj.C4(module.b("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger"));
                new c7.b_2(context);
                ej clearcutLogger = (ej) this.target;
                c7.b_2 contextHolder = new c7.b_2(context);
                gj logger = (gj) clearcutLogger;
                // Values go into the parcel in write order, the context wrapper first and the
                // GMA_SDK string second, and a Parcel is read back in the same order.
                Parcel parcel = logger.M();
                cj.b(parcel, contextHolder);
                parcel.writeString("GMA_SDK");
                logger.S(parcel, 2);
                // running turns true only after the call returns, so it marks a logger that
                // finished setup.
                this.running = true;
            } catch (DynamiteModule$LoadingException | RemoteException | NullPointerException e) {
                s8_2.m0("Cannot dynamite load clearcut");
            }
        }
    }

    /**
     * Performs the same load without the flag check; the int argument is unused, and the logger
     * receives the context wrapper through y0 instead of a hand-built parcel.
     */
    public ViewCallbackHandler(Context context, int i) {
        this.kind = 4;
        fn.a(context);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            d7.e_2 module = d7.e_2.c(context, d7.e_2.b, "com.google.android.gms.ads.dynamite");
            this.target = fj.C4(module.b("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger"));
            new c7.b_2(context);
            ej clearcutLogger = (ej) this.target;
            c7.b_2 contextHolder = new c7.b_2(context);
            ((gj) clearcutLogger).y0(contextHolder);
            this.running = true;
        } catch (DynamiteModule$LoadingException | RemoteException | NullPointerException e) {
            s8_2.m0("Cannot dynamite load clearcut");
        }
    }

    /**
     * Synchronized so that two first callers cannot each create a default instance.
     */
    public static synchronized ViewCallbackHandler getDefault() {
        ViewCallbackHandler viewCallbackHandler = defaultInstance;
        if (viewCallbackHandler != null) {
            return viewCallbackHandler;
        }
        ViewCallbackHandler created = new ViewCallbackHandler(0, 0);
        defaultInstance = created;
        return created;
    }

    /**
     * Marks the shared receiver instance stopped, removes its BroadcastReceiver from the manager's
     * b and c maps, and clears target even when the receiver had no records.
     */
    public static void unregisterReceiver(Context context) {
        receiverInstance.running = false;
        if ((BroadcastReceiver) receiverInstance.target != null) {
            y1.c_2 manager = y1.c_2.a(context);
            BroadcastReceiver broadcastReceiver = (BroadcastReceiver) receiverInstance.target;
            // Both maps change under the lock on manager.b, so the receiver leaves b and c within
            // one critical section.
            synchronized (manager.b) {
                ArrayList records = (ArrayList) manager.b.remove(broadcastReceiver);
                if (records != null) {
                    for (int index = records.size() - 1; index >= 0; index--) {
                        y1.b_2 record = (y1.b_2) records.get(index);
                        record.d = true;
                        int countActions = record.a.countActions();
                        for (int actionIndex = 0; actionIndex < countActions; actionIndex++) {
                            String action = record.a.getAction(actionIndex);
                            ArrayList actionRecords = (ArrayList) manager.c.get(action);
                            if (actionRecords != null) {
                                // Walking backwards keeps indices valid after a removal: removing
                                // index 2 of a 4-entry list shifts only index 3, which was already
                                // visited.
                                for (int recordIndex = actionRecords.size() - 1; recordIndex >= 0; recordIndex--) {
                                    y1.b_2 actionRecord = (y1.b_2) actionRecords.get(recordIndex);
                                    if (actionRecord.b == broadcastReceiver) {
                                        actionRecord.d = true;
                                        actionRecords.remove(recordIndex);
                                    }
                                }
                                // An action whose list becomes empty is dropped from manager.c, so
                                // no empty list stays keyed by an action.
                                if (actionRecords.size() <= 0) {
                                    manager.c.remove(action);
                                }
                            }
                        }
                    }
                }
            }
        }
        receiverInstance.target = null;
    }

    /**
     * Runs the runnable inline when idle, and posts it as message 1 to the Handler target when a
     * run is in progress or forcePost is set. A dispatch made from inside runnable.e() sees
     * running true and is queued instead of nested.
     */
    public final synchronized void dispatchOrPost(e0_2 runnable, boolean forcePost) {
        if (this.running || forcePost) {
            ((Handler) this.target).obtainMessage(1, runnable).sendToTarget();
        } else {
            this.running = true;
            runnable.e();
            this.running = false;
        }
    }

    @Override
    public final void c(p_2 menu, boolean allClosing) {
        // A call that arrives while another is in progress returns at once, so the close steps
        // below run once per outermost call.
        if (this.running) {
            return;
        }
        this.running = true;
        m0_2 windowCallbackHolder = (m0_2) this.target;
        ActionMenuView actionMenuView = windowCallbackHolder.a.a.a;
        if (actionMenuView != null) {
            m_2 menuPresenter = actionMenuView.M;
            if (menuPresenter != null) {
                menuPresenter.d();
                z_2 menuPopupHelper = menuPresenter.N;
                if (menuPopupHelper != null && menuPopupHelper.b()) {
                    menuPopupHelper.j.dismiss();
                }
            }
        }
        // The panel-closed notification goes out after the overflow popup is dismissed, while
        // running is still true.
        windowCallbackHolder.b.onPanelClosed(108, menu);
        this.running = false;
    }

    @Override
    public final k2_2 j(View view, k2_2 windowInsetsCompat, f0_2 scrollState) {
        i2_2 insetsImpl = windowInsetsCompat.a;
        n0.c_2 systemBarInsets = insetsImpl.f(7);
        n0.c_2 gestureInsets = insetsImpl.f(32);
        ((BottomSheetBehavior) this.target).P = systemBarInsets.b;
        boolean isRtl = BundleKeys.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
        // With H set, bottom padding becomes scrollState.d plus the insets' a() value, which is
        // also stored in O.
        if (bottomSheetBehavior.H) {
            bottomSheetBehavior.O = windowInsetsCompat.a();
            paddingBottom = scrollState.d + ((BottomSheetBehavior) this.target).O;
        }
        BottomSheetBehavior paddingBehavior = (BottomSheetBehavior) this.target;
        if (paddingBehavior.I) {
            // Start and end sides swap in right-to-left layouts: with scrollState a=16, c=24 and
            // system-bar a=0, left padding is 16 left-to-right but 24 right-to-left.
            paddingLeft = (isRtl ? scrollState.c : scrollState.a) + systemBarInsets.a;
        }
        if (paddingBehavior.J) {
            paddingRight = (isRtl ? scrollState.a : scrollState.c) + systemBarInsets.c;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean leftChanged = false;
        BottomSheetBehavior marginBehavior = (BottomSheetBehavior) this.target;
        // Each margin is written only when it differs, and setLayoutParams is called once if any
        // of left, right or top changed; for example, left going from 0 to 48 with right and top
        // unchanged still triggers exactly one call.
        if (marginBehavior.L) {
            int left = systemBarInsets.a;
            if (marginLayoutParams.leftMargin != left) {
                marginLayoutParams.leftMargin = left;
                leftChanged = true;
            }
        }
        boolean marginsChanged = leftChanged;
        if (marginBehavior.M) {
            int right = systemBarInsets.c;
            if (marginLayoutParams.rightMargin != right) {
                marginLayoutParams.rightMargin = right;
                marginsChanged = true;
            }
        }
        boolean needsLayout = marginsChanged;
        if (marginBehavior.N) {
            int topMargin = marginLayoutParams.topMargin;
            int top = systemBarInsets.b;
            if (topMargin != top) {
                marginLayoutParams.topMargin = top;
                view.setLayoutParams(marginLayoutParams);
            } else if (marginsChanged) {
                view.setLayoutParams(marginLayoutParams);
            }
        } else if (needsLayout) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is kept as it was; only left, right and bottom come from the computation
        // above.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // Here running is the flag passed to the kind-5 constructor; when it is set, the gesture
        // inset's d value goes into F.
        if (this.running) {
            ((BottomSheetBehavior) this.target).F = gestureInsets.d;
        }
        BottomSheetBehavior updateBehavior = (BottomSheetBehavior) this.target;
        // S() is called only when H or that constructor flag is set, so with both off the behavior
        // gets no update from this pass.
        if (updateBehavior.H || this.running) {
            updateBehavior.S();
        }
        return windowInsetsCompat;
    }

    @Override
    public final boolean k(p_2 menu) {
        ((m0_2) this.target).b.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final String toString() {
        // Only kind 8 has its own text, reporting running as isSuccess; every other kind falls
        // back to Object's default text.
        switch (this.kind) {
            case 8:
                ItemBinder.bind(this.target);
                return "DeviceAddResponse(isSuccess=" + this.running + ", tokenState=null)";
            default:
                return super.toString();
        }
    }


    /**
     * running holds the caller's flag here, and j reads it to decide whether gesture insets are
     * applied.
     */
    public ViewCallbackHandler(
            BottomSheetBehavior bottomSheetBehavior, boolean bool
    ) {
        this.kind = 5;
        this.target = bottomSheetBehavior;
        this.running = bool;
    }
}
