package com.evvalio.sdk.service.note;

/**
 * An entry of the Descriptions list.
 */
public class ApiDescription {
}
