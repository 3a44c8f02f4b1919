/*
 * Decides when a fragment is really visible by combining its hint with its resumed state and with
 * its parent's hint. A fragment that owns a controller forwards onResume, onPause and
 * setUserVisibleHint to it. The controller then calls onVisibleToUserChanged and passes hint
 * changes down to child fragments that implement the callback.
 */
package com.evsatro.base;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Fragment对用户可见性的控制器：在onResume/onPause、setUserVisibleHint时回调onVisibleToUserChanged，
 * 父Fragment不可见时子Fragment等父Fragment可见后再显示
 */
public class FragmentUserVisibleController {
    private final Fragment fragment;
    private final UserVisibleCallback userVisibleCallback;
    private boolean waitingShowToUser;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback userVisibleCallback) {
        this.fragment = fragment;
        this.userVisibleCallback = userVisibleCallback;
    }

    public void resume() {
        if (fragment.getUserVisibleHint()) {
            userVisibleCallback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            userVisibleCallback.onVisibleToUserChanged(false, true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        Fragment parentFragment = fragment.getParentFragment();
        // A child asked to become visible while its parent is hidden records the request and keeps
        // its hint false. The parent's later visible hint releases it in the loop below.
        if (isVisibleToUser && parentFragment != null && !parentFragment.getUserVisibleHint()) {
            userVisibleCallback.setWaitingShowToUser(true);
            userVisibleCallback.callSuperSetUserVisibleHint(false);
            return;
        }

        // Hint changes report visibility only when the fragment is resumed; before that, resume()
        // reports it instead.
        if (fragment.isResumed()) {
            userVisibleCallback.onVisibleToUserChanged(isVisibleToUser, false);
        }

        if (fragment.getActivity() != null) {
            List<Fragment> childFragmentList = fragment.getChildFragmentManager().getFragments();
            for (Fragment childFragment : childFragmentList) {
                if (childFragment instanceof UserVisibleCallback) {
                    UserVisibleCallback childCallback = (UserVisibleCallback) childFragment;
                    // For example, hiding a parent that has a visible child marks the child as
                    // waiting and sets its hint false. Showing the parent again clears the waiting
                    // mark and makes the child visible. Children that were already hidden are
                    // never marked, so they stay hidden.
                    if (isVisibleToUser && childCallback.isWaitingShowToUser()) {
                        childCallback.setWaitingShowToUser(false);
                        childFragment.setUserVisibleHint(true);
                    } else if (!isVisibleToUser && childFragment.getUserVisibleHint()) {
                        childCallback.setWaitingShowToUser(true);
                        childFragment.setUserVisibleHint(false);
                    }
                }
            }
        }
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    public boolean isVisibleToUser() {
        // Both conditions must hold, so a paused fragment with a true hint counts as not visible.
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }

    public interface UserVisibleCallback {
        void setWaitingShowToUser(boolean waitingShowToUser);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }
}
