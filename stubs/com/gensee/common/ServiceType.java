// Plain stand-in for the gensee live SDK's service type (a streaming service).
package com.gensee.common;

public enum ServiceType {
    WEBCAST, TRAINING
}
