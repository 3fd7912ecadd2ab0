/*
 * Reward redemption request; its empty body adds nothing to RewardDetailRequest's fields.
 */
package com.talvozo.guestapp.services.api.model.rewards

class RedeemRewardRequest : RewardDetailRequest()
