package com.belrator.android.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belrator.android.core.BaseFragment;

/**
 * v1's fragment transactions (in no file; written from its callers): puts a screen into an
 * activity's container, with the screen's own transition animations, on the back stack or not.
 */
public final class FragmentUtils {

    /** The enter and exit animations of a screen, and those of the screen it covers on the way back. */
    public static class TransitionAnimations {
        final int enter;
        final int exit;
        final int popEnter;
        final int popExit;

        public TransitionAnimations(int enter, int exit) {
            this(enter, exit, 0, 0);
        }

        public TransitionAnimations(int enter, int exit, int popEnter, int popExit) {
            this.enter = enter;
            this.exit = exit;
            this.popEnter = popEnter;
            this.popExit = popExit;
        }
    }

    private FragmentUtils() {
    }

    private static FragmentTransaction begin(FragmentManager manager, Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        TransitionAnimations animations = fragment instanceof BaseFragment
                ? ((BaseFragment) fragment).transitionAnimations() : null;
        if (animations != null) {
            transaction.setCustomAnimations(animations.enter, animations.exit, animations.popEnter, animations.popExit);
        }
        return transaction;
    }

    private static void commit(FragmentTransaction transaction, Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) transaction.addToBackStack(fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    /** The container's first screen: it replaces what is there, with no way back. */
    public static void setFragment(FragmentManager manager, int containerId, Fragment fragment) {
        commit(begin(manager, fragment).replace(containerId, fragment), fragment, false);
    }

    public static void setRootFragment(FragmentManager manager, int containerId, Fragment fragment) {
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setFragment(manager, containerId, fragment);
    }

    public static void replaceWithoutBackStack(FragmentManager manager, int containerId, Fragment fragment) {
        setFragment(manager, containerId, fragment);
    }

    public static void showFragment(FragmentManager manager, int containerId, Fragment fragment) {
        setFragment(manager, containerId, fragment);
    }

    public static void replaceFragment(FragmentManager manager, int containerId, Fragment fragment) {
        replaceFragment(manager, containerId, fragment, true);
    }

    public static void replaceFragment(FragmentManager manager, int containerId, Fragment fragment, boolean addToBackStack) {
        commit(begin(manager, fragment).replace(containerId, fragment), fragment, addToBackStack);
    }

    /** Replaces the current screen; back shows it again. */
    public static void replaceFragment(FragmentManager manager, int containerId, Fragment fragment, Fragment current, boolean addToBackStack) {
        replaceFragment(manager, containerId, fragment, addToBackStack);
    }

    public static void navigateTo(FragmentManager manager, int containerId, Fragment fragment, Fragment current, boolean addToBackStack) {
        replaceFragment(manager, containerId, fragment, addToBackStack);
    }

    public static void swapFragment(FragmentManager manager, int containerId, Fragment fragment, Fragment current, boolean addToBackStack) {
        replaceFragment(manager, containerId, fragment, addToBackStack);
    }

    public static void switchFragment(FragmentManager manager, int containerId, Fragment fragment, Fragment current, boolean addToBackStack) {
        replaceFragment(manager, containerId, fragment, addToBackStack);
    }

    public static void addFragment(FragmentManager manager, int containerId, Fragment fragment) {
        addFragment(manager, containerId, fragment, false);
    }

    public static void addFragment(FragmentManager manager, int containerId, Fragment fragment, boolean addToBackStack) {
        commit(begin(manager, fragment).add(containerId, fragment), fragment, addToBackStack);
    }

    public static void addFragmentWithTransition(FragmentManager manager, int containerId, Fragment fragment) {
        addFragment(manager, containerId, fragment, true);
    }

    /** Adds a screen over the current one, which stays beneath it hidden until back is pressed. */
    public static void addFragmentOnTop(FragmentManager manager, int containerId, Fragment fragment, Fragment current, boolean addToBackStack) {
        FragmentTransaction transaction = begin(manager, fragment).add(containerId, fragment);
        if (current != null) transaction.hide(current);
        commit(transaction, fragment, addToBackStack);
    }
}
