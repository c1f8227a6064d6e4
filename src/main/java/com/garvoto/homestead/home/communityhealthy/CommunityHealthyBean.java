/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.garvoto.homestead.home.communityhealthy;

public class CommunityHealthyBean {
}
