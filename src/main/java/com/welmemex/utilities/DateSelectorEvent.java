/*
 * Event carrying a newly selected date together with the object that raised it.
 */
package com.welmemex.utilities;

import java.util.Date;
import java.util.EventObject;

public class DateSelectorEvent extends EventObject{
   
    Date date;
   
    public DateSelectorEvent(Object source, Date newDate) {
        super(source);
        this.date=newDate;
    }
   
}
