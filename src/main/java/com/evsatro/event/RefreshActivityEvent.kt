/*
 * Event object holding an optional activity class type, defaulting to null.
 */
package com.evsatro.event

class RefreshActivityEvent(val classType: Class<*>? = null)
