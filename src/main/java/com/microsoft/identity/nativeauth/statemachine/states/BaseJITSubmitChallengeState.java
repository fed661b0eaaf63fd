/*
 * Abstract state base that extends StateBase and can be parcelled; it declares no members of its
 * own.
 */
package com.microsoft.identity.nativeauth.statemachine.states;

import android.os.Parcelable;

import state.StateBase;

public abstract class BaseJITSubmitChallengeState extends StateBase implements Parcelable {
}
