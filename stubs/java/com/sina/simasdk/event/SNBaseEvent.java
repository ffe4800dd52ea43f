// Stands in for the SIMA analytics SDK (com.sina.simasdk): the type of every event the loggers take.
package com.sina.simasdk.event;

public abstract class SNBaseEvent {
}
