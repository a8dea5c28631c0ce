package com.ixbelix.driving.wxapi
