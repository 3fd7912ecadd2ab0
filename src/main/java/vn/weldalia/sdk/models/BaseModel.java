package vn.weldalia.sdk.models;

/**
 * Input of a {@link vn.weldalia.sdk.interfaces.BusinessHelper}.
 */
public abstract class BaseModel {
}
