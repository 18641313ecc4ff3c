// Plain stand-in for the gensee live SDK's MedalPraiseResult (a streaming service): the app only receives it.
package com.gensee.entity;

public class MedalPraiseResult {
}
