/*
 * Declares an empty class with no properties or members.
 */
package com.dorrotix.video.entity.video

class VideoDetailsEntity
