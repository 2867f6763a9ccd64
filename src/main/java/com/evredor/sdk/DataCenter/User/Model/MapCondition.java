package com.evredor.sdk.DataCenter.User.Model;

import java.io.Serializable;

/**
 * Query conditions the server attaches to some records; nothing of it is read.
 */
public class MapCondition implements Serializable {
}
