/*
 * Wrapper around a waiting continuation, used by Mutex. Every interface call except c goes to
 * delegate unchanged, and getContext returns the delegate's p field. c resumes through delegate.F
 * with an OwnerResetHandler for this mutex and waiter.
 */
package app.sync;

import coroutines.B;
import coroutines.L0_2;
import coroutines.k_2;
import coroutines.m_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import mb.u_2;

// Forwards to the wrapped continuation and records the waiter as the mutex owner when it is resumed
public final class DelegatingWaiter implements k_2, L0_2 {

   public final m_2 delegate;

   public final Mutex owner;

   /**
    * Token written into the mutex owner slot once c succeeds; OwnerResetHandler sets and unlocks
    * with this same value.
    */
   public final Object value;

   public DelegatingWaiter(Mutex mutex, m_2 continuation, Object obj) {
      this.owner = mutex;
      this.delegate = continuation;
      this.value = obj;
   }

   @Override
   public final boolean b() {
      return this.delegate.b();
   }

   @Override
   public final h5.c_2 c(Object obj, Function3 function3) {
      // The Function3 argument is ignored; the handler passed on is always the OwnerResetHandler
      // built below.
      Unit unit = (Unit) obj;
      Mutex mutex = this.owner;
      h5.c_2 token = this.delegate.F(unit, new OwnerResetHandler(mutex, this));
      // The owner is written only when delegate.F returns non-null; on null the mutex owner is
      // left unchanged and null goes back to the caller.
      if (token != null) {
         Mutex.OWNER_UPDATER.set(mutex, this.value);
      }
      return token;
   }

   @Override
   public final void d(u_2 segment, int i10) {
      this.delegate.d(segment, i10);
   }

   @Override
   public final CoroutineContext getContext() {
      return this.delegate.p;
   }

   @Override
   public final void h(Function1 function1) {
      this.delegate.h(function1);
   }

   @Override
   public final boolean l(Throwable th) {
      return this.delegate.l(th);
   }

   @Override
   public final void p(B dispatcher) {
      this.delegate.p(dispatcher);
   }

   @Override
   public final h5.c_2 r(Throwable th) {
      return this.delegate.r(th);
   }

   @Override
   public final void resumeWith(Object obj) {
      this.delegate.resumeWith(obj);
   }

   @Override
   public final void s(Object obj) {
      this.delegate.s(obj);
   }
}
