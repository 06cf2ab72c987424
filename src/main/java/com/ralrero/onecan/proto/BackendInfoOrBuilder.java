package com.ralrero.onecan.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BackendInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string interact = 1;</code>
   */
  String getInteract();
  /**
   * <code>string interact = 1;</code>
   */
  ByteString
      getInteractBytes();

  /**
   * <code>string isrealfrom = 2;</code>
   */
  String getIsrealfrom();
  /**
   * <code>string isrealfrom = 2;</code>
   */
  ByteString
      getIsrealfromBytes();

  /**
   * <code>string isrealto = 3;</code>
   */
  String getIsrealto();
  /**
   * <code>string isrealto = 3;</code>
   */
  ByteString
      getIsrealtoBytes();

  /**
   * <code>string isrealtype = 4;</code>
   */
  String getIsrealtype();
  /**
   * <code>string isrealtype = 4;</code>
   */
  ByteString
      getIsrealtypeBytes();

  /**
   * <code>string mid = 5;</code>
   */
  String getMid();
  /**
   * <code>string mid = 5;</code>
   */
  ByteString
      getMidBytes();

  /**
   * <code>string tid = 6;</code>
   */
  String getTid();
  /**
   * <code>string tid = 6;</code>
   */
  ByteString
      getTidBytes();

  /**
   * <code>string uidfrom = 7;</code>
   */
  String getUidfrom();
  /**
   * <code>string uidfrom = 7;</code>
   */
  ByteString
      getUidfromBytes();

  /**
   * <code>string uidto = 8;</code>
   */
  String getUidto();
  /**
   * <code>string uidto = 8;</code>
   */
  ByteString
      getUidtoBytes();

  /**
   * <code>string with_vote = 9;</code>
   */
  String getWithVote();
  /**
   * <code>string with_vote = 9;</code>
   */
  ByteString
      getWithVoteBytes();
}
