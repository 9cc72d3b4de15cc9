/*
 * Wraps a value so getContentIfNotHandled returns it once and null on every later call, while
 * peekContent always returns it.
 */
package com.miveza.esimcarrierapp.data.remote.model;

public class SingleEvent<T> {
   private final T content;
   private boolean hasBeenHandled;

   public SingleEvent(T content) {
      this.content = content;
   }

   public final T getContentIfNotHandled() {
      T result;
      if (this.hasBeenHandled) {
         result = null;
      } else {
         this.hasBeenHandled = true;
         result = this.content;
      }

      return result;
   }

   public final T peekContent() {
      return this.content;
   }
}
