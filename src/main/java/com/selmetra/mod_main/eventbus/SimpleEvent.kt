/*
 * General-purpose event with a type code such as TYPE_SET_PROFILE, plus optional string and int
 * payloads; the int defaults to -1.
 */
package com.selmetra.mod_main.eventbus

import com.lanrotro.basicmodule.event.BaseEvent

class SimpleEvent(
        var type : Int,
        var value : String = "",
        var int: Int = -1
) : BaseEvent(){


        companion object{

                const val TYPE_SET_PROFILE = 1


        }
}
