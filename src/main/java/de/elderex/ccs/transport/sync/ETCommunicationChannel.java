/*
 * Channels that a permission entry can apply to, declared without JAXB annotations.
 */
package de.elderex.ccs.transport.sync;

public enum ETCommunicationChannel {
    EMAIL,
    LETTER,
    TELEPHONE
}
