/*
 * Relays its lifecycle events to an optional ImmersionDelegate held in field a. Activity creation,
 * configuration change, resume and view destruction each call one delegate method after the
 * superclass call. Each call is skipped while a is null.
 */
package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class BarLifecycleFragment extends Fragment {
    public androidx.activity.ImmersionDelegate a;

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        androidx.activity.ImmersionDelegate callback = this.a;
        if (callback != null) {
            getResources().getConfiguration();
            callback.a();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        androidx.activity.ImmersionDelegate callback = this.a;
        if (callback != null) {
            callback.b();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        androidx.activity.ImmersionDelegate callback = this.a;
        if (callback != null) {
            callback.d();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        androidx.activity.ImmersionDelegate callback = this.a;
        if (callback != null) {
            callback.c();
            // Cleared after c(), so events that come after the view is destroyed do nothing until
            // a new delegate is set.
            this.a = null;
        }
    }
}
