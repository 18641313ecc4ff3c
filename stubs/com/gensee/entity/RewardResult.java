// Plain stand-in for the gensee live SDK's RewardResult (a streaming service): the app only receives it.
package com.gensee.entity;

public class RewardResult {
}
