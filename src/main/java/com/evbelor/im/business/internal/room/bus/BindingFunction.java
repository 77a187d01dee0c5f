/*
 * Adapts one of two static helpers to RxJava's Function; the int set at construction picks the
 * helper, and target is passed to it along with each input.
 */
package com.evbelor.im.business.internal.room.bus;

import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.store.LocalMessageClientImpl;

import io.reactivex.functions.Function;

import functions.Lambda1;

public final class BindingFunction implements Function {
   public final Object target;
   public final int i;

   public BindingFunction(Object target, int i) {
      this.i = i;
      this.target = target;
   }

   @Override
   public final Object apply(Object input) throws Exception {
      // Any value other than 0 takes the delete branch; the casts are checked only when apply
      // runs, so a mismatched target or input fails inside the stream, not at construction.
      switch (i) {
         case 0:
            return LastMessageWithDoctorImpl.applyQueryMessage((Lambda1) target, input);
         default:
            return LocalMessageClientImpl.deleteMessageByAutoIdsNotify((IMessageSendDao) target, (MessageSend) input);
      }
   }
}
