/*
 * Event object holding an optional activity class type, null by default.
 */
package com.evsatro.event

class CloseActivityEvent(val classType: Class<*>? = null)
