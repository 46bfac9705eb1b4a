package model;

/**
 * Something that is told about auth events.
 */
public interface AuthListener {
}
