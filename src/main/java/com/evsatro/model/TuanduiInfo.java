package com.evsatro.model;

import java.io.Serializable;

/**
 * 团队信息
 */
public class TuanduiInfo implements Serializable {
}
