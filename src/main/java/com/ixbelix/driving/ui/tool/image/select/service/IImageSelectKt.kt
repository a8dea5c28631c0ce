package com.ixbelix.driving.ui.tool.image.select.service
