/*
 * Callback receiving a DateSelectorEvent when a date selection is reported.
 */
package com.welmemex.utilities;

import java.util.EventListener;

public interface DateSelectorListener extends EventListener{
   
    public void dateSelectionOccurred(DateSelectorEvent evt);
}
