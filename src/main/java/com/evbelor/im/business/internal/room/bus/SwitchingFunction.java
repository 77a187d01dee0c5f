/*
 * Works like BindingFunction but with three branches: 0 and 1 call static helpers with target as a
 * Lambda1, and any other value calls fetchChatHistory on target itself.
 */
package com.evbelor.im.business.internal.room.bus;

import com.evbelor.im.business.imoffline.VIPDoctorMessageTask;
import com.evbelor.im.business.imoffline.resp.TaskInfo;
import com.evbelor.im.business.msgbox.MessageBoxManager;

import io.reactivex.functions.Function;

import functions.Lambda1;

public final class SwitchingFunction implements Function {
   public final Object target;
   public final int i;

   public SwitchingFunction(Object target, int i) {
      this.i = i;
      this.target = target;
   }

   @Override
   public final Object apply(Object input) throws Exception {
      // The casts happen only here, so a target or input of the wrong type surfaces as a
      // ClassCastException in the Rx chain.
      switch(i){
         case 0 :
            return LastMessageWithDoctorImpl.applyUpdateMessage((Lambda1) target, input);
         case 1:
            return MessageBoxManager.clearUnreadFlatMapper((Lambda1) target, input);
         default:
            return ((VIPDoctorMessageTask) target).fetchChatHistory((TaskInfo) input);
      }
   }
}
