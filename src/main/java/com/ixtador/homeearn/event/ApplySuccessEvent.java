/*
 * Empty marker message with no data; only its type tells it apart.
 */
package com.ixtador.homeearn.event;

public class ApplySuccessEvent {

    public ApplySuccessEvent(){}

}
