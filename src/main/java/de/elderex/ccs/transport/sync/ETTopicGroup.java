/*
 * Topic groups that a permission entry applies to.
 */
package de.elderex.ccs.transport.sync;

public enum ETTopicGroup {
    ADVERTISING, SERVICE, DELIVERYFORECAST, ALLTOPICS
}
